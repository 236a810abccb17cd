// Stand-in for Kotlin's StringsKt substringBeforeLast / substringAfterLast under a recovered name (delimiter first).
package text;

import kotlin.text.StringsKt;

public final class TextSplits {
    private TextSplits() {}

    public static String beforeLast(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    public static String afterLast(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }
}
