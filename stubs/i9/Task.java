// Stand-in for Bolts' Task (as React Native bundles it): a result or error set once, under lock a_2, then continuations run.
package i9;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    /** Completed tasks shared for the null, true and false results. */
    public static final Task g = completed(null);
    public static final Task h = completed(Boolean.TRUE);
    public static final Task i = completed(Boolean.FALSE);

    /** The lock guarding every field below. */
    public final Object a_2 = new Object();
    /** Completed. */
    public boolean b;
    public boolean cancelled;
    public T result;
    /** The error, when the task failed. */
    public Exception e;
    private List<Runnable> continuations = new ArrayList<>();

    public Task() {
    }

    private static Task completed(Object value) {
        Task task = new Task();
        task.j(value);
        return task;
    }

    public boolean isCompleted() {
        synchronized (a_2) {
            return b;
        }
    }

    public boolean isFaulted() {
        synchronized (a_2) {
            return e != null;
        }
    }

    public T getResult() {
        synchronized (a_2) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (a_2) {
            return e;
        }
    }

    public void waitForCompletion() throws InterruptedException {
        synchronized (a_2) {
            while (!b) {
                a_2.wait();
            }
        }
    }

    /** runContinuations: runs and drops the continuations queued so far; the caller holds the lock. */
    public void h() {
        List<Runnable> toRun = continuations;
        continuations = null;
        if (toRun != null) {
            for (Runnable continuation : toRun) {
                continuation.run();
            }
        }
    }

    /** trySetResult */
    public boolean j(Object value) {
        synchronized (a_2) {
            if (b) {
                return false;
            }
            b = true;
            result = (T) value;
            a_2.notifyAll();
            h();
            return true;
        }
    }

    public boolean trySetError(Exception error) {
        synchronized (a_2) {
            if (b) {
                return false;
            }
            b = true;
            e = error;
            a_2.notifyAll();
            h();
            return true;
        }
    }

    public boolean trySetCancelled() {
        synchronized (a_2) {
            if (b) {
                return false;
            }
            b = true;
            cancelled = true;
            a_2.notifyAll();
            h();
            return true;
        }
    }

    /** continueWith: runs the continuation on the executor once this task completes; its task carries the outcome. */
    public <R> Task<R> continueWith(a<T, R> continuation, Executor executor) {
        a1.p_2 completionSource = new a1.p_2(0, (byte) 0);
        Runnable body = () -> {
            try {
                executor.execute(new f_2(continuation, this, completionSource, 0));
            } catch (Exception e) {
                completionSource.B(new dj.f0_2(e));
            }
        };
        boolean completed;
        synchronized (a_2) {
            completed = b;
            if (!completed) {
                continuations.add(body);
            }
        }
        if (completed) {
            body.run();
        }
        return (Task<R>) completionSource.l_2;
    }
}
