// Stand-in for an obfuscated copy of Kotlin's closeFinally (kotlin.io.CloseableKt).
package w4;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class a_2 {
    private a_2() {}

    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
