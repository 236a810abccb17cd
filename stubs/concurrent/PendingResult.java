// Stand-in for Guava's SettableFuture under a recovered name: a real AbstractFuture set once.
package concurrent;

import com.google.common.util.concurrent.AbstractFuture;

public final class PendingResult<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
