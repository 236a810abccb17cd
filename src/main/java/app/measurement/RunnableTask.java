/*
 * Wraps one of four actions that take a long argument as a Runnable, with the kind fixed by
 * whichever constructor built it. Kind 0 gives a cache entry its timed callback. Kind 1 passes a
 * list to N. Kind 2 applies a delayed update to a cache entry and then clears the pending object's
 * F. Kind 3 passes each observer in the network notifier's list to N.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ba_2;

import cronet.NetworkStateChange;

import internal.J.N;

import java.util.ArrayList;
import java.util.Objects;

import org.chromium.net.NetworkChangeNotifier;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object payload;
    public final long arg;

    public RunnableTask(long arg, ArrayList payload) {
        this.kind = 1;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CacheEntry) payload).onTime(arg);
                return;
            case 1:
                N.Ml5G_GLY(arg, (ArrayList) payload);
                return;
            case 2: {
                ba_2 pending = (ba_2) payload;
                CacheEntry entry = ((AppMeasurementContext) pending.y).cacheEntry;
                AppMeasurementContext.requireCacheEntry(entry);
                // F is cleared only after onDelayedTime returns, so a throw leaves it set.
                entry.onDelayedTime(arg);
                pending.F = null;
                return;
            }
            default: {
                ArrayList arrayList = ((NetworkChangeNotifier) ((NetworkStateChange) payload).parent.holder.notifier).a;
                int i = 0;
                // Each Long in the notifier's list is passed together with arg, in list order; an
                // empty list does nothing.
                for (int size = arrayList.size(); i < size; ++i) {
                    N.MiJIMrTb(((Long) arrayList.get(i)).longValue(), arg);
                }
                return;
            }
        }
    }

    public RunnableTask(CacheEntry ca, long arg) {
        this.kind = 0;
        this.arg = arg;
        // A null entry is rejected here, when the task is built, rather than when it runs.
        Objects.requireNonNull(ca);
        this.payload = ca;
    }

    public RunnableTask(ba_2 ba22, long arg) {
        this.kind = 2;
        this.arg = arg;
        Objects.requireNonNull(ba22);
        this.payload = ba22;
    }

    public RunnableTask(NetworkStateChange change, long arg) {
        this.kind = 3;
        this.arg = arg;
        this.payload = change;
    }
}
