// Stand-in for Guava's AbstractFuture.TrustedFuture; extends the real AbstractFuture and mirrors its outcome in value.
package future;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class TrustedFuture extends AbstractFuture implements ListenableFuture {
    /** The outcome: null while pending, a Cancellation once cancelled, else the result or a Failure. */
    public volatile Object value;

    protected TrustedFuture() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean set(Object result) {
        boolean done = super.set(result);
        if (done) {
            value = result;
        }
        return done;
    }

    @Override
    protected boolean setException(Throwable throwable) {
        boolean done = super.setException(throwable);
        if (done) {
            value = new Failure(throwable);
        }
        return done;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        Object previous = value;
        // Set before completing, so afterDone (run while completing) sees the cancellation.
        value = new Cancellation(mayInterruptIfRunning);
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (!cancelled) {
            value = previous;
        }
        return cancelled;
    }

    /** The failure outcome. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
