// Stand-in for an obfuscated copy of Kotlin's StringsKt (startsWith / endsWith with ignoreCase).
package go;

import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {}

    /** endsWith */
    public static boolean P(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** startsWith */
    public static boolean X(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
