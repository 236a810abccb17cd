// Stand-in for a library request that owns a queue of pending callbacks and its first failure.
package requests;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class PendingRequest {
    /** The callbacks waiting on the request (android.util.Pair of executor and callback) and the failure. */
    public static class CallbackQueue {
        public final AtomicReference<Throwable> failure = new AtomicReference<>();
        public final Queue<Object> pending = new ConcurrentLinkedQueue<>();
    }

    public final CallbackQueue queue = new CallbackQueue();
}
