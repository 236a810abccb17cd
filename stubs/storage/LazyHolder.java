// Stand-in for kotlin-reflect's LockBasedStorageManager.LockBasedNotNullLazyValue: computes once under the store's lock, then keeps the value.
package storage;

import kotlin.jvm.functions.Function0;

public class LazyHolder implements Function0<Object> {
    private final LockedStore store;
    private Function0<?> computable;
    private Object value;

    public LazyHolder(LockedStore store, Function0<?> computable) {
        this.store = store;
        this.computable = computable;
    }

    @Override
    public Object invoke() {
        synchronized (store.lock) {
            if (computable != null) {
                value = computable.invoke();
                computable = null;
            }
            return value;
        }
    }
}
