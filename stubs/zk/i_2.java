// Stand-in for an obfuscated copy of kotlin.coroutines.jvm.internal.SuspendLambda: k is invoke, m is create, p is invokeSuspend.
// It extends ContinuationImpl, as SuspendLambda's Function<Object> clashes with the raw Function2 its subclasses implement.
package zk;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements xk.c_2<Object> {
    private final int arity;

    public i_2(int arity, Continuation completion) {
        super(xk.c_2.wrap(completion));
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** invoke(receiver, completion) */
    public Object k(Object receiver, Object completion) {
        throw new IllegalStateException("invoke of a " + getArity() + "-argument lambda called with two arguments");
    }

    /** create(receiver, completion) */
    public xk.c_2 m(Object receiver, xk.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend */
    public abstract Object p(Object result);

    /** Function2.invoke: real scopes and continuations are handed to k in the obfuscated types it casts to. */
    public Object invoke(Object receiver, Object completion) {
        return k(adapt(receiver), xk.c_2.wrap((Continuation) completion));
    }

    @Override
    public Continuation<kotlin.Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation) m(adapt(receiver), xk.c_2.wrap(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(result);
    }

    private static Object adapt(Object receiver) {
        return receiver instanceof CoroutineScope ? jo.y_2.wrap((CoroutineScope) receiver) : receiver;
    }
}
