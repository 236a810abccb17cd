// Stand-in for a copy of Kotlin's string helpers (kotlin.text.StringsKt: replace, equals ignoring case, startsWith).
package strings;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {}

    public static String replace(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
