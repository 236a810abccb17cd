// Stand-in for an obfuscated copy of Kotlin's SynchronizedLazyImpl: lazy { initializer() } with getValue.
package ug;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class m<T> implements Lazy<T> {
    private final Lazy<T> real;

    public m(Function0<? extends T> initializer) {
        this.real = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return real.getValue();
    }

    @Override
    public boolean isInitialized() {
        return real.isInitialized();
    }
}
