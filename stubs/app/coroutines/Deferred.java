// Stand-in for a copy of kotlinx.coroutines.CancellableContinuationImpl (resume mode first, then the delegate).
package app.coroutines;

import app.core.ResultFailure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class Deferred extends CancellableContinuationImpl {
    public Deferred(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    /** A failure built by the copied Result helpers resumes with its exception, as Kotlin's Result.Failure does. */
    @Override
    public void resumeWith(Object result) {
        if (result instanceof ResultFailure) {
            result = ResultKt.createFailure(((ResultFailure) result).exception);
        }
        super.resumeWith(result);
    }
}
