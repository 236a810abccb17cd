// Stand-in for an obfuscated copy of Kotlin's kotlin.text.StringsKt.
package go;

import kotlin.text.StringsKt;

public final class l {
    private l() {}

    /** substringBefore(text, delimiter, missingDelimiterValue) */
    public static String C0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** isBlank */
    public static boolean i0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
