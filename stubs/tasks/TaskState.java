// Stand-in for Play services' task state (lock, completion, failure, listeners told once).
package tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public Exception exception;
    public Object result;
    private final List<Runnable> listeners = new ArrayList<>();

    /**
     * Runs listeners on the caller's thread, unlike Play services, which uses an executor.
     */
    public void addListener(Runnable listener) {
        boolean runNow;
        synchronized (lock) {
            runNow = complete;
            if (!runNow) {
                listeners.add(listener);
            }
        }
        if (runNow) {
            listener.run();
        }
    }

    public void notifyListeners() {
        List<Runnable> toRun;
        synchronized (lock) {
            if (!complete) {
                return;
            }
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }
}
