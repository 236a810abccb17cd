// Stand-in for an obfuscated copy of kotlin.coroutines.jvm.internal.SuspendLambda: r is invokeSuspend (the ah names of ah.c_2).
package ah;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements yg.c_2<Object> {
    private final int arity;

    public i_2(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** invokeSuspend */
    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
