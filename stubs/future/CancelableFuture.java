// Stand-in for Guava's AbstractFuture: a ListenableFuture whose outcome sits in value (a result, a Failure or a CancelledState).
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CancelableFuture implements ListenableFuture {
    /** Failure outcome held in value. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    protected boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null)
                return false;
            value = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        // An exception thrown by an executor escapes here and skips the listeners after it, where
        // Guava catches and logs it and goes on.
        for (Runnable r : toRun)
            r.run();
        return true;
    }

    protected boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    private static final Object NULL = new Object();

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Neither argument is checked here, while Guava's addListener throws NullPointerException
        // at once for a null listener or executor.
        Runnable r = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // No task interruption follows even when mayInterruptIfRunning is true, unlike Guava's
        // cancel, which then calls interruptTask.
        return complete(new CancelledState(mayInterruptIfRunning, null));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null)
                wait();
        }
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = end - System.nanoTime();
                if (left <= 0)
                    throw new TimeoutException();
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object v = value;
        if (v instanceof CancelledState) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((CancelledState) v).cause);
            throw e;
        }
        if (v instanceof Failure)
            throw new ExecutionException(((Failure) v).exception);
        return v == NULL ? null : v;
    }
}
