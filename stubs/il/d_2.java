// Stand-in for an obfuscated grab-bag: Kotlin's kotlin.io.CloseableKt (d is closeFinally) and kotlin-reflect's tryLoadClass (Y).
package il;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class d_2 {
    private d_2() {}

    public static void d(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** tryLoadClass: the class by name from the loader, or null when it is not there. */
    public static Class<?> Y(ClassLoader classLoader, String fqName) {
        try {
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
