/*
 * Keeps one process-wide queue of at most twenty operations; pushing into a full queue evicts the
 * oldest entries to make room.
 */
package queue;

import java.util.concurrent.ArrayBlockingQueue;

public final class BoundedQueue {

    public final ArrayBlockingQueue<CacheOperationLambda> items = new ArrayBlockingQueue<>(20);

    public static final boolean enabled = true;

    public static final BoundedQueue instance = new BoundedQueue();

    public final void push(CacheOperationLambda aItem) {
        if (!enabled) return;

        // When full, drop the oldest entries, at most five times.
        int lRetries = 5;
        while (!items.offer(aItem) && lRetries > 0) {
            items.poll();
            --lRetries;
        }
    }

    @Override
    public final String toString() {
        // Lists the queued items from head to tail.
        return this.items.toString();
    }
}
