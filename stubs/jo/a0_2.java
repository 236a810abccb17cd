// Stand-in for an obfuscated merged copy of kotlinx.coroutines' scope builders: b is CoroutineScope(context), w launch$default.
package jo;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class a0_2 {
    private a0_2() {}

    /** CoroutineScope(context): a Job is added when the context has none. */
    public static y_2 b(CoroutineContext context) {
        return y_2.wrap(CoroutineScopeKt.CoroutineScope(context));
    }

    /** launch$default: mask bit 1 takes the default context, bit 2 the default start. */
    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
