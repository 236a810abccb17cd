// Stand-in for an obfuscated merged copy of kotlinx.coroutines' scope and job builders: b is CoroutineScope(context), d SupervisorJob().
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
}
