// Stand-in for React Native's bolts Task (invented name): a result that completes once, with continuations run on an executor.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunner<T> {
    /** A step run after a task completed, given the completed task. */
    public interface Continuation<T, R> {
        R then(TaskRunner<T> task) throws Exception;
    }

    private final Object lock = new Object();
    private boolean completed;
    private boolean cancelled;
    private T result;
    private Exception error;
    private final List<Runnable> continuations = new ArrayList<>();

    public static <T> TaskRunner<T> call(Callable<T> callable, Executor executor) {
        TaskRunner<T> task = new TaskRunner<>();
        executor.execute(() -> {
            // A CancellationException from the callable becomes an error here, unlike Bolts, which
            // marks the task cancelled.
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setError(e);
            }
        });
        return task;
    }

    public static <T> TaskRunner<T> forResult(T value) {
        TaskRunner<T> task = new TaskRunner<>();
        task.setResult(value);
        return task;
    }

    public static TaskRunner<Object> forError(Exception error) {
        TaskRunner<Object> task = new TaskRunner<>();
        task.setError(error);
        return task;
    }

    public <R> TaskRunner<R> continueWith(Continuation<T, R> continuation, Executor executor) {
        TaskRunner<R> next = new TaskRunner<>();
        // A CancellationException from the continuation faults next here, and an executor that
        // rejects the step throws to the caller; Bolts marks next cancelled in the first case and
        // faulted in the second.
        Runnable step = () -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setError(e);
            }
        });
        boolean runNow;
        synchronized (lock) {
            runNow = completed;
            if (!runNow) {
                continuations.add(step);
            }
        }
        if (runNow) {
            step.run();
        }
        return next;
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public boolean isFailed() {
        return isFaulted();
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean setResult(T value) {
        return complete(value, null, false);
    }

    public boolean setError(Exception e) {
        return complete(null, e, false);
    }

    public boolean setCancelled() {
        return complete(null, null, true);
    }

    private boolean complete(T value, Exception e, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
            error = e;
            cancelled = cancel;
            lock.notifyAll();
            toRun = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable step : toRun) {
            step.run();
        }
        return true;
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            while (!completed) {
                lock.wait();
            }
        }
    }
}
