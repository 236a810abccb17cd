// Stand-in for an obfuscated copy of Kotlin's kotlin.text.StringsKt.
package go;

import kotlin.text.StringsKt;

public final class l {
    private l() {}

    /** isBlank */
    public static boolean i0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
