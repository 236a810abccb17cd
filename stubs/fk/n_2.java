// Stand-in for an obfuscated copy of Kotlin's StringsKt: M0 is substringBefore, s0 is isBlank.
package fk;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {}

    public static String M0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static boolean s0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
