// Stand-in for kotlinx-coroutines' withContext under a recovered name.
package async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import suspending.Resumable;

public final class Builders {
    private Builders() {}

    @SuppressWarnings("unchecked")
    public static Object runWith(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<Object>, ?> block, Resumable continuation) {
        return BuildersKt.withContext(context, block, (Continuation<Object>) continuation);
    }
}
