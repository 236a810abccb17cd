// Stand-in for an obfuscated copy of Kotlin's StringsKt (lastIndex).
package app.text2;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
