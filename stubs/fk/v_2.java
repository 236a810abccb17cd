// Stand-in for an obfuscated copy of Kotlin's StringsKt: h0 is startsWith.
package fk;

import kotlin.text.StringsKt;

public final class v_2 {
    private v_2() {}

    public static boolean h0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
