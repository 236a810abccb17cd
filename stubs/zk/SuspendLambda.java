// Stand-in for a readable-named copy of kotlin.coroutines.jvm.internal.SuspendLambda, extending the real one; create may be written on xk.Continuation.
package zk;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements xk.Continuation {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** create(receiver, completion) in the readable continuation type. */
    public xk.Continuation create(Object value, xk.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** A coroutine builder's create: a real continuation is handed on as an xk.Continuation. */
    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, xk.Continuation.wrap(completion));
    }
}
