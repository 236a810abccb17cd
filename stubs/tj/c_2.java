// Stand-in for an obfuscated name R8 gave two classes: kotlin-reflect's type helpers (static r replace arguments, f flexibleType, i inheritEnhancement) and expo-updates' UpdatesController: r = its startup procedure; g_3 the scope its launches run in, q the time of the last launch, a the suspending work one launch runs; j the deferred its startup completes; i its database holder (C the database), b its configuration.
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

    /** TypeUtils.replace(newArguments): the same constructor with the given projections. */
    public static a0_2 r(a0_2 type, java.util.List<o0_2> newArguments, Object newAnnotations, int mask) {
        return new a0_2(type.o(), newArguments);
    }

    /** KotlinTypeFactory.flexibleType: the lower bound alone when both bounds are one type. */
    public static x0_2 f(a0_2 lowerBound, a0_2 upperBound) {
        if (lowerBound == upperBound) {
            return lowerBound;
        }
        return new q_2(lowerBound, upperBound);
    }

    /** inheritEnhancement: enhancements are not modelled, so the type stands as it is. */
    public static x0_2 i(x0_2 type, w_2 origin) {
        return type;
    }

    /** The suspending work one launch runs; returns COROUTINE_SUSPENDED while it waits. */
    public abstract Object a(Continuation continuation);
}
