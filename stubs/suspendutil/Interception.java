// Stand-in for Kotlin's IntrinsicsKt.intercepted under a recovered name.
package suspendutil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import suspending.Resumable;

public final class Interception {
    private Interception() {}

    @SuppressWarnings("unchecked")
    public static Continuation<Object> intercepted(Resumable continuation) {
        return IntrinsicsKt.intercepted((Continuation<Object>) continuation);
    }
}
