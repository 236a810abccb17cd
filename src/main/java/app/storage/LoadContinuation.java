/*
 * Holds resume state for LocalStorage.handleAction. p stores the incoming result, sets the top bit
 * of state while keeping its lower bits, and calls handleAction again with null for its first two
 * arguments and itself as the continuation.
 */
package app.storage;

public final class LoadContinuation extends zk.c_2 {
    public Object result;
    public final LocalStorage owner;

    public int state;
    public LoadContinuation(LocalStorage localStorage, zk.c_2 continuation) {
        super(continuation);
        this.owner = localStorage;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.state |= -2147483648;
        return owner.handleAction(null, null, this);
    }
}
