// Stand-in for an obfuscated copy of Guava's SettableFuture under its WritableFuture face.
package future;

import com.google.common.util.concurrent.AbstractFuture;

public final class SimpleWritableFuture<V> extends AbstractFuture<V> implements WritableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
