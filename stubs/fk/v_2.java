// Stand-in for an obfuscated copy of Kotlin's StringsKt: b0 is equals ignoring case, h0 is startsWith.
package fk;

import kotlin.text.StringsKt;

public final class v_2 {
    private v_2() {}

    /** equals(other, ignoreCase = true) */
    public static boolean b0(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean h0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
