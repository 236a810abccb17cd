// Stand-in for readable-named kotlinx.coroutines builders: launch (with its default-argument mask), newJob is SupervisorJob(), scopeOf is CoroutineScope(context).
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import scopes.AppScope;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** launch(scope, context, start, block); mask bit 1 takes the default context, bit 2 the default start. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st,
                (Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block);
    }

    public static ParentJob newJob() {
        return new ParentJob(SupervisorKt.SupervisorJob(null));
    }

    public static AppScope scopeOf(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
