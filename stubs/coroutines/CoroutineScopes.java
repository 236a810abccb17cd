// Stand-in for readable-named kotlinx.coroutines builders: newContext is SupervisorJob(), createScope is CoroutineScope(context), launch is launch$default.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import scopes.CoroutineScope;

public final class CoroutineScopes {
    private CoroutineScopes() {}

    public static ScopeContext newContext() {
        return new ScopeContext(SupervisorKt.SupervisorJob(null));
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** launch$default: mask bit 1 leaves the context empty, bit 2 starts as CoroutineStart.DEFAULT */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = kotlinx.coroutines.CoroutineStart.DEFAULT;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }
}
