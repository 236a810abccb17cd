// Stand-in for an obfuscated copy of Kotlin's StringsKt (take, split with its default mask, trim, substringBefore, isBlank).
package app.text2;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    public static String take(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** split$default: mask bit 2 leaves ignoreCase false, bit 4 leaves limit 0. */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static String substringBefore(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
