// Stand-in for WorkManager's Processor as its posted step reads it: the lock and the outer execution listeners.
package app.work;

import java.util.ArrayList;

public class WorkQueue {
    public final Object lock = new Object();
    public final ArrayList<WorkItem> items = new ArrayList<>();

    public void addExecutionListener(WorkItem item) {
        synchronized (lock) {
            items.add(item);
        }
    }
}
