// Stand-in for an obfuscated copy of WorkManager's Processor: wraps the real androidx.work.impl.Processor.
package app.work;

import androidx.work.impl.Processor;

import app.ui.TypeDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkProcessor {
    public static final String TAG = "WM-Processor";
    public final Processor real;
    /** Guards the worker map and the listener list, as the Processor's lock does. */
    public final Object lock = new Object();
    public final HashMap workers = new HashMap<>();
    public final ArrayList listeners = new ArrayList<>();

    public WorkProcessor(Processor real) {
        this.real = real;
    }

    public WorkerTask getWorker(String workSpecId) {
        synchronized (lock) {
            return (WorkerTask) workers.get(workSpecId);
        }
    }

    public WorkerTask removeWorker(String workSpecId) {
        synchronized (lock) {
            return (WorkerTask) workers.remove(workSpecId);
        }
    }

    /** Starts the token's work on the real processor; the runtime extras are not carried over. */
    public boolean startWork(StartToken token, TypeDispatcher extras) {
        return real.startWork(token.real, null);
    }
}
