// Stand-in for an obfuscated copy of Guava's ImmediateFuture (NULL_FUTURE = the completed future of null).
package future;

import com.google.common.util.concurrent.AbstractFuture;

public final class ReadyFuture<V> extends AbstractFuture<V> {
    public static final ReadyFuture<Object> NULL_FUTURE = new ReadyFuture<>(null);

    public ReadyFuture(V value) {
        set(value);
    }
}
