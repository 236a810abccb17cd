/*
 * Suspension frame for AppUtils.runSyncTask that keeps a React context, a name, a lock and a state
 * value across suspension. invokeSuspend resumes the task by calling runSyncTask on the stored
 * bridge, with null for the other arguments.
 */
package app.storage;

import com.facebook.react.bridge.ReactApplicationContext;

import app.util.AppUtils;
import coroutines.ContinuationBase;
import sync.Lock;

public final class ReactSuspendCall extends ContinuationBase {
    public ReactApplicationContext entry;
    public String name;
    public Lock lock;
    public int state;
    public Object result;
    public int label;
    public final AppUtils bridge;

    public ReactSuspendCall(AppUtils bridge, ContinuationBase continuation) {
        super(continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Flags the continuation as resumed before re-entering the suspending call.
        label |= Integer.MIN_VALUE;
        // Only this frame carries data into the re-entered call; both other arguments are null.
        return bridge.runSyncTask(null, null, this);
    }
}
