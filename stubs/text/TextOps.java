// Stand-in for Kotlin's StringsKt under a recovered name (startsWith with ignoreCase, replace of a char).
package text;

import kotlin.text.StringsKt;

public final class TextOps {
    private TextOps() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
