// Stand-in for an operation gated on a one-time readiness signal: lock the mutex it is signalled under, ready the deferred completed once (identity unsure).
package app.updates.tasks;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class CacheOperationLambda {
    public final Mutex lock = MutexKt.Mutex(false);
    public final CompletableDeferred<Unit> ready = CompletableDeferredKt.CompletableDeferred(null);
}
