// Stand-in for Guava's AbstractFuture as the transform and session futures use it; extends the real one and mirrors its outcome in value.
package future;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class ResultFuture extends AbstractFuture {
    /** The outcome: null while pending, a CancelledState once cancelled, else the result or the failure. */
    public volatile Object value;

    @Override
    public boolean set(Object result) {
        boolean done = super.set(result);
        if (done) {
            value = result;
        }
        return done;
    }

    @Override
    public boolean setException(Throwable throwable) {
        boolean done = super.setException(throwable);
        if (done) {
            value = throwable;
        }
        return done;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        Object previous = value;
        value = new CancelledState(mayInterruptIfRunning, null);
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (!cancelled) {
            value = previous;
        }
        return cancelled;
    }

    /** Completes with the result. */
    public boolean complete(Object result) {
        return set(result);
    }
}
