// Stand-in for a copy of Kotlin's coroutine intrinsics (kotlin.coroutines.intrinsics.intercepted).
package app.coroutines.intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationKt {
    private ContinuationKt() {}

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
