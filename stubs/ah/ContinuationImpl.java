// Stand-in for a readable-named copy of kotlin.coroutines.jvm.internal.ContinuationImpl, extending the real one.
package ah;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
