// Stand-in for Firebase's CustomThreadFactory settings: the thread priority and StrictMode policy its threads run with.
package executors;

import android.os.StrictMode;

public final class PriorityTask {
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public PriorityTask(int priority, StrictMode.ThreadPolicy policy) {
        this.priority = priority;
        this.policy = policy;
    }
}
