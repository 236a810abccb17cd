// Stand-in for Guava's Futures (getDone, immediateFuture); hands on to the real one.
package future;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    private FutureUtils() {}

    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static ListenableFuture immediateFuture(Object value) {
        return Futures.immediateFuture(value);
    }
}
