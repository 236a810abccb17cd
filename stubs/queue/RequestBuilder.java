// Stand-in for a batching request builder: items go to pending under the lock; one posted run (kind 11 of the merged runnable) swaps the lists and processes the batch.
package queue;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class RequestBuilder {
    public final Object lock = new Object();
    public Object active = new ArrayList<QueuedItem>();
    public Object pending = new ArrayList<QueuedItem>();
    private final Executor executor;

    public RequestBuilder(Executor executor) {
        this.executor = executor;
    }

    @SuppressWarnings("unchecked")
    public void add(QueuedItem item) {
        boolean first;
        synchronized (lock) {
            ArrayList<QueuedItem> list = (ArrayList<QueuedItem>) pending;
            first = list.isEmpty();
            list.add(item);
        }
        if (first) {
            executor.execute(new app.task.DispatchRunnable(11, this));
        }
    }
}
