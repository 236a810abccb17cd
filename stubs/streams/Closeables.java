// Stand-in for an obfuscated copy of Kotlin's kotlin.io closeFinally (hands on to the real one).
package streams;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    /** Closes, adding a close failure to the primary exception instead of replacing it. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
