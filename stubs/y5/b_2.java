// Stand-in for an obfuscated copy of Fresco's CloseableReference: a shared value released by close; static A = closeSafely of a real reference.
package y5;

import com.facebook.common.references.CloseableReference;

import java.io.Closeable;

public class b_2<T> implements Closeable {
    private T value;

    public b_2(T value) {
        this.value = value;
    }

    public synchronized T get() {
        return value;
    }

    @Override
    public synchronized void close() {
        value = null;
    }

    public static void A(CloseableReference<?> reference) {
        CloseableReference.closeSafely(reference);
    }
}
