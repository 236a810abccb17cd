// Stand-in for a copy of Kotlin's CoroutineSingletons: COROUTINE_SUSPENDED is Kotlin's own marker.
package app.coroutines.state;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {}
}
