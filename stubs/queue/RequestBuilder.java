// Stand-in for a batching request builder: items wait in pending; one posted run (kind 11 of the merged runnable) swaps the lists under the lock and processes the batch.
package queue;

import java.util.ArrayList;

public class RequestBuilder {
    public final Object lock = new Object();
    public Object active = new ArrayList<QueuedItem>();
    public Object pending = new ArrayList<QueuedItem>();
}
