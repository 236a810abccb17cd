// Stand-in for a readable-named copy of kotlin.coroutines.Continuation; wrap adapts a real continuation.
package contexts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface SuspendContinuation<T> extends Continuation<T> {
    /** The continuation itself when it already is one of these, else a view that hands results on to it. */
    static SuspendContinuation wrap(final Continuation continuation) {
        if (continuation == null || continuation instanceof SuspendContinuation) {
            return (SuspendContinuation) continuation;
        }
        return new SuspendContinuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }

            @Override
            public String toString() {
                return continuation.toString();
            }
        };
    }
}
