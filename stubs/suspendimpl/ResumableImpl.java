// Stand-in for Kotlin's ContinuationImpl as the second build's frames are typed: extends the real one.
package suspendimpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import suspending.Resumable;

public abstract class ResumableImpl extends ContinuationImpl implements Resumable {
    protected ResumableImpl(Continuation<Object> completion) {
        super(completion);
    }
}
