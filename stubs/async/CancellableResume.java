// Stand-in for kotlinx-coroutines' CancellableContinuationImpl under a recovered name (mode first): wraps the real one.
package async;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public class CancellableResume<T> {
    public final CancellableContinuationImpl<T> continuation;

    public CancellableResume(int resumeMode, Continuation<? super T> delegate) {
        this.continuation = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void initCancellability() {
        continuation.initCancellability();
    }

    public boolean cancel(Throwable cause) {
        return continuation.cancel(cause);
    }

    public Object getResult() {
        return continuation.getResult();
    }
}
