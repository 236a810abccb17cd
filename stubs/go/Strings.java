// Stand-in for an obfuscated copy of Kotlin's StringsKt (substringAfterLast with a char delimiter).
package go;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {}

    /** substringAfterLast(delimiter, missingDelimiterValue) */
    public static String substringAfterLast(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
