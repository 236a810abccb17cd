// Stand-in for an obfuscated copy of expo-updates' UpdatesController: r = its startup procedure; g_3 the scope its launches run in, q the time of the last launch, a the suspending work one launch runs; j the deferred its startup completes; i its database holder (C the database), b its configuration.
package tj;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class c_2 {
    public fk.m_2 r;
    public CoroutineScope g_3;
    public long q;
    public final jo.q_2 j = new jo.q_2();
    public final DatabaseHolder i = new DatabaseHolder();
    public final zf.b_2.Configuration b = new zf.b_2.Configuration();

    /** expo-updates' DatabaseHolder: C is the database. */
    public static final class DatabaseHolder {
        public Object C;
    }

    protected c_2(fk.m_2 startupProcedure) {
        this.r = startupProcedure;
    }

    protected c_2(CoroutineScope scope) {
        this.g_3 = scope;
    }

    /** The suspending work one launch runs; returns COROUTINE_SUSPENDED while it waits. */
    public abstract Object a(Continuation continuation);
}
