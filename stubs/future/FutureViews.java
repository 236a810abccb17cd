// Stand-in for an obfuscated copy of Guava's Futures.nonCancellationPropagating (hands on to the real one).
package future;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureViews {
    private FutureViews() {}

    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        return Futures.nonCancellationPropagating(future);
    }
}
