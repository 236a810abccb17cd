/*
 * Lock-free version of the same two updates, using field updaters on H and I. j is a single atomic
 * decrement that returns the new count, so two callers starting from 2 get 1 and 0 in some order.
 */
package future;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends com.bumptech.glide.e_2 {
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicIntegerFieldUpdater remainingUpdater;

    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicIntegerFieldUpdater atomicIntegerFieldUpdater) {
        this.waitersUpdater = atomicReferenceFieldUpdater;
        this.remainingUpdater = atomicIntegerFieldUpdater;
    }

    @Override
    public final void h(AggregateFuture future, Set set) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            // The loop ends when this call installs the set or when H is found non-null, so an
            // existing set is never replaced.
            if (atomicReferenceFieldUpdater.compareAndSet(future, null, set)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(future) == null);
    }

    @Override
    public final int j(AggregateFuture future) {
        return this.remainingUpdater.decrementAndGet(future);
    }
}
