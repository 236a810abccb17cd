// Stand-in for Guava's AbstractFuture (the future whose fields AbstractFuture's AtomicHelper swaps); extends the real one.
package futures;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class CompleteDownloadContinuation<V> extends AbstractFuture<V> {
}
