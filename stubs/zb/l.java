// Stand-in for an obfuscated shared request state: m = the first failure, k = the queue of pending (request, future) pairs.
package zb;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class l {
    public final AtomicReference<Throwable> m = new AtomicReference<>();
    public final Queue<android.util.Pair<Object, xb.d0_2>> k = new ConcurrentLinkedQueue<>();
}
