// Stand-in for an obfuscated copy of Play services' zzw (the Task behind a TaskCompletionSource): completes once, then tells its listeners (Play services is a host here).
package dd;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskResult extends Task<Object> {
    private final Object lock = new Object();
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    boolean finish(Object value, Exception error) {
        List<Object> toCall;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run on the completing thread here, and on the caller's thread in add, whereas
        // Play services without an executor calls back on the main thread.
        for (Object listener : toCall) {
            call(listener);
        }
        return true;
    }

    private void call(Object listener) {
        if (listener instanceof CompletionListener) {
            ((CompletionListener) listener).onComplete(this);
        } else {
            ((OnCompleteListener<Object>) listener).onComplete(this);
        }
    }

    public TaskResult addCompletionListener(CompletionListener listener) {
        return add(listener);
    }

    @Override
    public Task<Object> addOnCompleteListener(OnCompleteListener<Object> listener) {
        return add(listener);
    }

    private TaskResult add(Object listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        call(listener);
        return this;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        // Always false here, unlike Play services, where a cancelled task reports true.
        return false;
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
