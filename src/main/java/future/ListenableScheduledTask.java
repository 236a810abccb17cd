/*
 * Joins two futures for one scheduled job. The wrapped TrustedFuture answers get, isDone,
 * isCancelled, listeners and delegate(), while the executor's ScheduledFuture supplies getDelay
 * and the ordering used by compareTo.
 */
package future;

import app.ui.ForwardingFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableScheduledTask extends ForwardingFuture implements ScheduledFuture, ListenableFuture, Future {
    public final TrustedFuture delegateFuture;
    public final ScheduledFuture scheduledFuture;

    public ListenableScheduledTask(TrustedFuture trustedFuture, ScheduledFuture scheduledFuture) {
        this.delegateFuture = trustedFuture;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegateFuture.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The wrapper is cancelled first, and the scheduled entry is cancelled with the same flag
        // only when that succeeds. Cancelling a job whose wrapper already completed returns false
        // and leaves the scheduler's future untouched.
        boolean cancelDelegate = cancelDelegate(mayInterruptIfRunning);
        if (cancelDelegate) {
            this.scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return cancelDelegate;
    }

    @Override
    public final int compareTo(Object obj) {
        // The ordering compares delays only, so the argument may be any Delayed, not only another
        // task of this type.
        return this.scheduledFuture.compareTo((Delayed) obj);
    }

    @Override
    public final Object delegate() {
        return this.delegateFuture;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Results and failures come from the wrapper, never from the scheduler's future.
        return this.delegateFuture.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledFuture.getDelay(timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegateFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegateFuture.isDone();
    }

    public final boolean cancelDelegate(boolean mayInterruptIfRunning) {
        return this.delegateFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegateFuture.get(timeout, timeUnit);
    }
}
