// Stand-in for an obfuscated copy of Kotlin's kotlin.io.CloseableKt: closeFinally.
package util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class RuntimeHelpers {
    private RuntimeHelpers() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
