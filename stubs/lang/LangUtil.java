// Stand-in for Kotlin's published runtime helpers under a recovered name: progression last element and Closeable.closeFinally.
package lang;

import java.io.Closeable;

public final class LangUtil {
    private LangUtil() {}

    public static int lastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
