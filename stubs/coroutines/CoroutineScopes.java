// Stand-in for readable-named kotlinx.coroutines builders: newContext is SupervisorJob(), createScope is CoroutineScope(context).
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
}
