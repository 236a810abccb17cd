// Stand-in for Guava's AbstractFuture.Listener: one listener (runnable + executor) in the future's linked stack.
package futures;

import java.util.concurrent.Executor;

public final class MapEntry {
    public final Runnable task;
    public final Executor executor;
    public MapEntry next;

    public MapEntry(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
