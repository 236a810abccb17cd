// Stand-in for a readable-named copy of Kotlin's kotlin.io.CloseableKt (the w4 copy): closeFinally.
package w4;

import java.io.Closeable;

public final class CloseableKt {
    private CloseableKt() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
