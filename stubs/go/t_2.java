// Stand-in for an obfuscated copy of Kotlin's StringsKt (JVM string helpers).
package go;

import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {}

    /** equals(other, ignoreCase = true), null-safe */
    public static boolean R(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** endsWith */
    public static boolean P(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** startsWith */
    public static boolean X(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** replace(oldChar, newChar) */
    public static String U(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    /** replace(oldValue, newValue) */
    public static String V(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
