// Stand-in for Guava's Futures; hands on to the real one.
package future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Futures {
    private Futures() {
    }

    public static Object getDone(Future future) throws ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }
}
