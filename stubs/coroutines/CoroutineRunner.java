// Stand-in for readable-named kotlinx.coroutines builders: newJob is SupervisorJob(), scopeOf is CoroutineScope(context).
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import scopes.AppScope;

public final class CoroutineRunner {
    private CoroutineRunner() {}

    public static ParentJob newJob() {
        return new ParentJob(SupervisorKt.SupervisorJob(null));
    }

    public static AppScope scopeOf(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
