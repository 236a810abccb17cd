// Stand-in for an obfuscated copy of Kotlin's range helpers (coerceIn, until).
package app.retry;

import kotlin.ranges.RangesKt;
import ph.MatchRange;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** value.coerceIn(0, max) */
    public static int coerceStart(int value, int max) {
        return RangesKt.coerceIn(value, 0, max);
    }

    /** start until end */
    public static MatchRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new MatchRange(1, 0, 1);
        }
        return new MatchRange(start, end - 1, 1);
    }
}
