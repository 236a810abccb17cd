// Stand-in for an obfuscated copy of Kotlin's RangesKt.
package a;

import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {}

    /** coerceIn */
    public static int k(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
