// Stand-in for an obfuscated copy of Guava's CombinedFuture (Futures.whenAllSucceed/whenAllComplete(...).call): completes with task's result once the inputs are done.
package future;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collection;

public final class AggregatedFuture extends AbstractFuture<Object> {
    public final Collection<? extends ListenableFuture<?>> futures;
    public final boolean allMustSucceed;
    public AggregatedTask task;

    public AggregatedFuture(Collection<? extends ListenableFuture<?>> futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
    }

    /** Starts watching the inputs; with allMustSucceed the first failure fails this future. */
    public void init() {
        Futures.FutureCombiner<?> combiner = allMustSucceed ? Futures.whenAllSucceed(futures) : Futures.whenAllComplete(futures);
        ListenableFuture<Object> combined = combiner.call(task, MoreExecutors.directExecutor());
        setFuture(combined);
    }
}
