package future;

import java.util.Set;

/**
 * Lock-based variant of the field-updater helper: the first stored set wins, and the decrement
 * returns the new count.
 */
public final class SynchronizedAtomicHelper extends com.bumptech.glide.e_2 {
    public SynchronizedAtomicHelper() {
    }

    @Override
    public final void h(AggregateFuture future, Set set) {
        synchronized (future) {
            if (future.H == null) {
                future.H = set;
            }
        }
    }

    @Override
    public final int j(AggregateFuture future) {
        int i;
        synchronized (future) {
            i = future.I - 1;
            future.I = i;
        }
        return i;
    }
}
