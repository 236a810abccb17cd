// Stand-in for a readable-named copy of kotlin.coroutines.jvm.internal.ContinuationImpl, extending the real one.
package continuation;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
