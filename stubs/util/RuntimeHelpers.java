// Stand-in for R8-outlined Kotlin runtime helpers: closeFinally (kotlin.io.CloseableKt), plus (job + context).
package util;

import java.io.Closeable;

import coroutines.ParentJob;
import dispatch.IoContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;

public final class RuntimeHelpers {
    private RuntimeHelpers() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static CoroutineContext plus(ParentJob job, IoContext context) {
        return job.job.plus(context.context);
    }
}
