/*
 * Produces a ListenableFuture each time call is invoked.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableCallable {
    ListenableFuture call();
}
