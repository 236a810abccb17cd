// Stand-in for an obfuscated copy of Kotlin's kotlin.io.CloseableKt: d is closeFinally.
package il;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class d_2 {
    private d_2() {}

    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
