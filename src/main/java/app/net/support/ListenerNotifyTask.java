/*
 * Runnable that carries a native pointer and one payload into native calls, with the constructor
 * used deciding the path. The holder form walks the notifier list reached through the holder's
 * owner state and makes one native call per entry, passing that entry and the pointer. The list
 * form makes one native call with the pointer and the list. All fields are final, so each task
 * does one fixed job.
 */
package app.net.support;

import internal.J.N;

import java.util.ArrayList;

import org.chromium.net.NetworkChangeNotifier;

public final class ListenerNotifyTask implements Runnable {
    public final int mode;
    public final long key;
    public final Object payload;

    public ListenerNotifyTask(long nativeChangePtr, ArrayList observerList) {
        mode = 1;
        this.key = nativeChangePtr;
        this.payload = observerList;
    }

    @Override
    public final void run() {
        // Mode 0 notifies every native change notifier; otherwise the list is handed to native code.
        switch (mode) {
            case 0:
                ArrayList notifiers = ((NetworkChangeNotifier) ((NetworkObserverHolder) this.payload).owner.state.notifier).mNativeChangeNotifiers;
                // The size is read once before the loop, so entries added to the list while it
                // runs are not visited.
                int size = notifiers.size();
                for (int i = 0; i < size; i++) {
                    N.MiJIMrTb((Long) notifiers.get(i), this.key);
                }
                return;
            default:
                ArrayList observerList = (ArrayList) this.payload;
                N.Ml5G_GLY(this.key, observerList);
                return;
        }
    }

    public ListenerNotifyTask(NetworkObserverHolder networkChangeNotifier, long nativeChangePtr) {
        mode = 0;
        this.key = nativeChangePtr;
        this.payload = networkChangeNotifier;
    }
}
