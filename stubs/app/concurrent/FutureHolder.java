// Stand-in for WorkManager's WorkerWrapper future holder: the future that answers whether to reschedule.
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureHolder {
    public final ListenableFuture future;

    public FutureHolder(ListenableFuture future) {
        this.future = future;
    }
}
