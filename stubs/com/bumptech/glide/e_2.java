// Stand-in for an obfuscated grab-bag class: Guava's AggregateFutureState.AtomicHelper base (h, j), React Native's DisplayMetricsHolder.initDisplayMetrics (p) and react-native-screens' FragmentManager.createTransactionWithReordering (i); f writes a debug message to logcat.
package com.bumptech.glide;

import java.util.Set;
import future.AggregateFuture;
import android.content.Context;
import com.facebook.react.uimanager.DisplayMetricsHolder;

public abstract class e_2 {
    public e_2() {
    }

    /** compareAndSetSeenExceptions(state, null, newValue) */
    public abstract void h(AggregateFuture future, Set set);

    /** decrementAndGetRemainingCount */
    public abstract int j(AggregateFuture future);

    /** initDisplayMetrics(context) */
    public static void p(Context context) {
        DisplayMetricsHolder.initDisplayMetrics(context);
    }

    /** A debug message to logcat. */
    public static void f(String message) {
        android.util.Log.d("TaggedHolder", message);
    }

    /** createTransactionWithReordering: a new transaction of the manager with reordering allowed. */
    public static g1.a_2 i(g1.u0_2 fragmentManager) {
        g1.a_2 transaction = new g1.a_2(fragmentManager);
        transaction.transaction.setReorderingAllowed(true);
        return transaction;
    }
}
