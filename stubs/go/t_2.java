// Stand-in for an obfuscated copy of Kotlin's StringsKt (startsWith / endsWith with ignoreCase, equals ignoring case, replace a char).
package go;

import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {}

    /** endsWith */
    public static boolean P(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals(other, ignoreCase = true), null-safe */
    public static boolean R(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** replace(oldChar, newChar) */
    public static String U(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** startsWith */
    public static boolean X(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
