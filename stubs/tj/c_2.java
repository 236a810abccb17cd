// Stand-in for an obfuscated copy of a coroutine-backed scheduler: g_3 is its scope, q the wall-clock time of the last launch, a its suspending job.
package tj;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class c_2 {
    public final CoroutineScope g_3;
    public long q;

    protected c_2(CoroutineScope scope) {
        this.g_3 = scope;
    }

    /** The suspending work one launch runs; returns COROUTINE_SUSPENDED while it waits. */
    public abstract Object a(Continuation continuation);
}
