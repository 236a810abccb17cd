// Stand-in for Kotlin's StringsKt under a recovered name (indexOf from an index, trim); the int is the default-argument mask (ignoreCase defaulted to false).
package text;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {}

    public static int indexOf(CharSequence text, char c, int startIndex, int defaultMask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
