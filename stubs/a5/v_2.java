// Stand-in for an obfuscated copy of Kotlin's RangesKt: l is coerceIn for longs.
package a5;

import kotlin.ranges.RangesKt;

public final class v_2 {
    private v_2() {}

    public static long l(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
