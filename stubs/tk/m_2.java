// Stand-in for an obfuscated copy of Kotlin's SynchronizedLazyImpl (lazy { }), handing on to kotlin.LazyKt.
package tk;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class m_2 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public m_2(Function0<?> initializer) {
        this.lazy = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
