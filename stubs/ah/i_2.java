// Stand-in for an obfuscated copy of kotlin.coroutines.jvm.internal.SuspendLambda: j is invoke, o create, r invokeSuspend (the ah names of ah.c_2).
// It extends ContinuationImpl, as SuspendLambda's Function<Object> clashes with the raw Function1/Function2 its subclasses implement.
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

    /** invoke(receiver, completion) */
    public Object j(Object receiver, Object completion) {
        throw new IllegalStateException("invoke of a " + getArity() + "-argument lambda called with two arguments");
    }

    /** create(receiver, completion) */
    public yg.c_2 o(Object receiver, yg.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend */
    public abstract Object r(Object result);

    /** Function2.invoke: a real continuation is handed to j in the obfuscated type it casts to. */
    public Object invoke(Object receiver, Object completion) {
        return j(receiver, wrap((Continuation) completion));
    }

    @Override
    public Continuation<kotlin.Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) o(receiver, wrap(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }

    private static yg.c_2 wrap(final Continuation continuation) {
        if (continuation == null || continuation instanceof yg.c_2) {
            return (yg.c_2) continuation;
        }
        return new yg.c_2() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
