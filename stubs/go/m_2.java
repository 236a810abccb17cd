// Stand-in for an obfuscated copy of Kotlin's kotlin.text indent helpers (trimIndent).
package go;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {}

    /** trimIndent */
    public static String J(String text) {
        return StringsKt.trimIndent(text);
    }
}
