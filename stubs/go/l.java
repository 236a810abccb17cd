// Stand-in for an obfuscated copy of Kotlin's StringsKt (CharSequence helpers).
package go;

import java.util.List;
import kotlin.text.StringsKt;

public final class l {
    private l() {}

    /** trim */
    public static CharSequence E0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank */
    public static boolean i0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** removePrefix */
    public static String o0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** split(vararg delimiters, ignoreCase = false, limit) */
    public static List t0(CharSequence text, char[] delimiters, int limit, int defaultsMask) {
        // defaultsMask is ignored here: ignoreCase is always false and limit is used as passed.
        // Kotlin's default-argument form would use the defaults for any parameter whose mask bit
        // is set.
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** substringBefore(text, delimiter, missingDelimiterValue) */
    public static String C0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** contains(other, ignoreCase = false) */
    public static boolean a0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue) */
    public static String y0(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** trimEnd(vararg chars) */
    public static String F0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }
}
