// Stand-in for an obfuscated copy of kotlin-reflect's NotNullLazyValue: computed once, under its storage manager's lock, on the first invoke.
package sn;

import kotlin.jvm.functions.Function0;

public class i_2 {
    private final k storage;
    private final Function0<?> computable;
    private Object value;
    private boolean computed;

    public i_2(k storage, Function0<?> computable) {
        this.storage = storage;
        this.computable = computable;
    }

    public Object invoke() {
        synchronized (storage.lock) {
            if (!computed) {
                value = computable.invoke();
                computed = true;
            }
            return value;
        }
    }
}
