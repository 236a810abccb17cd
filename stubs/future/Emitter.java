// Stand-in for Guava's FluentFuture.TrustedFuture, the base of its transform futures.
package future;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class Emitter extends FutureBase {
    protected Emitter() {
    }

    /** wasInterrupted */
    public final boolean shouldInterrupt() {
        return wasInterrupted();
    }

    /** setFuture: completes this future as the given one completes (here, its cancellation). */
    @SuppressWarnings("unchecked")
    public final boolean cancelFuture(ListenableFuture future) {
        return setFuture(future);
    }
}
