// Stand-in for a readable-named copy of kotlin.coroutines.jvm.internal.SuspendLambda, extending the real one.
package zk;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
