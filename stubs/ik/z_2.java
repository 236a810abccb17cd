// Stand-in for an obfuscated merged copy of kotlinx.coroutines' scope and job builders: b is CoroutineScope(context), d SupervisorJob(), h cancel(scope), i cancel, m ensureActive, a CompletableDeferred(), n foldCopies, A runBlocking, w launch.
package ik;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class z_2 {
    private z_2() {}

    /** CoroutineScope(context): a Job is added when the context has none. */
    public static nk.d_2 b(CoroutineContext context) {
        return new nk.d_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    /** SupervisorJob() */
    public static r1_2 d() {
        return new r1_2(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
    }

    /** cancel(context, cause): cancels the context's job. */
    public static void i(CoroutineContext context, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(context, cause);
    }

    /** ensureActive(context) */
    public static void m(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** CompletableDeferred() */
    public static p_2 a() {
        return new p_2(kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null));
    }

    /** foldCopies(original, appended, isNewCoroutine): the two contexts joined (no copyable elements in this build). */
    public static yg.h n(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return yg.h.of(original.plus(appended));
    }

    /** runBlocking(context, block) */
    public static Object A(CoroutineContext context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }

    /** launch$default(scope, context, start, block, mask): a null context or start takes the default. */
    public static kotlinx.coroutines.Job w(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                start != null ? start : kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    /** cancel(scope, cause): cancels the scope's job. */
    public static void h(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
