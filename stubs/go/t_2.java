// Stand-in for an obfuscated copy of Kotlin's StringsKt (JVM string helpers).
package go;

import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {}

    /** equals(other, ignoreCase = true), null-safe */
    public static boolean R(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
