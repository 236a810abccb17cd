// Stand-in for an obfuscated Guava future that its owner completes (the setException side of SettableFuture).
package future;

import com.google.common.util.concurrent.ListenableFuture;

public interface WritableFuture<V> extends ListenableFuture<V> {
    boolean setException(Throwable throwable);
}
