// Stand-in for Kotlin's LazyKt under a recovered name (lazy with a thread-safety mode).
package stdhelpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import lazymode.ThreadSafetyMode;

public final class Lazies {
    private Lazies() {}

    public static <T> Lazy<T> create(ThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }
}
