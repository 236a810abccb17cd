// Stand-in for an obfuscated copy of kotlinx.coroutines' BuildersKt: w is launch$default (a null context or start takes the default); also JobKt's m = ensureActive(context).
package jo;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;

public final class a0_2 {
    private a0_2() {
    }

    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** ensureActive(context): throws the cancellation of the context's job when it is no longer active. */
    public static void m(CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** CoroutineScope(context): a Job is added when the context has none. */
    public static y_2 b(CoroutineContext context) {
        return y_2.wrap(CoroutineScopeKt.CoroutineScope(context));
    }
}
