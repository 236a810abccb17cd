// Stand-in for an obfuscated copy of Kotlin's SynchronizedLazyImpl (the twin of tk.LazyValue, which it hands on to).
package app.lazy;

import kotlin.jvm.functions.Function0;

public class LazyValue extends tk.LazyValue {
    public LazyValue(Function0 initializer) {
        super(initializer);
    }
}
