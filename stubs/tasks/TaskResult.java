// Stand-in for Bolts' Task: a result, error or cancellation, with listeners told once it is done.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskResult {
    public final Object lock = new Object();
    public boolean done;
    public boolean cancelled;
    public Object result;
    public Exception error;
    public List<ResultListener> listeners = new ArrayList<>();

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (done)
                return false;
            done = true;
            result = value;
        }
        notifyListeners();
        return true;
    }

    public boolean trySetError(Exception value) {
        synchronized (lock) {
            if (done)
                return false;
            done = true;
            error = value;
        }
        notifyListeners();
        return true;
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (done)
                return false;
            done = true;
            cancelled = true;
        }
        notifyListeners();
        return true;
    }

    /**
     * Listeners run at once on the completing thread, unlike Bolts, which runs each continuation
     * through the executor given with it.
     */
    private void notifyListeners() {
        List<ResultListener> toTell;
        synchronized (lock) {
            toTell = listeners;
            listeners = new ArrayList<>();
        }
        for (ResultListener listener : toTell)
            listener.onResult(this);
    }
}
