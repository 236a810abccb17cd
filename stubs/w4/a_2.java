// Stand-in for an obfuscated copy of Kotlin's kotlin.io.CloseableKt (closeFinally).
package w4;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class a_2 {
    private a_2() {}

    /** closeFinally: closes, adding a close failure to the pending one as suppressed */
    public static void k(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
