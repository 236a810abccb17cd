// Stand-in for an obfuscated grab-bag class: Guava's AggregateFutureState.AtomicHelper base.
package com.bumptech.glide;

import java.util.Set;

import future.AggregateFuture;

public abstract class e_2 {
    public e_2() {
    }

    /** compareAndSetSeenExceptions(state, null, newValue) */
    public abstract void h(AggregateFuture future, Set set);

    /** decrementAndGetRemainingCount */
    public abstract int j(AggregateFuture future);
}
