// Stand-in for an obfuscated copy of Kotlin's StringsKt: M0 is substringBefore, N0 is take(n), s0 is isBlank.
package fk;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {}

    public static String M0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static String N0(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static boolean s0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** indexOf$default: mask bit 2 starts at 0 */
    public static int q0(String text, String other, int startIndex, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static String y0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** substringAfter(delimiter, missingDelimiterValue) */
    public static String H0(String text, String delimiter, String missingDelimiterValue) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
