// Stand-in for Media3's NetworkTypeObserver: keeps the current network type and tells its listeners when it changes.
package media;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {
    /** Told the new network type code. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public void addListener(Listener listener) {
        listeners.add(listener);
        listener.onNetworkTypeChanged(getNetworkType());
    }

    public synchronized int getNetworkType() {
        return networkType;
    }

    public void update(int type) {
        synchronized (this) {
            if (networkType == type)
                return;
            networkType = type;
        }
        for (Listener listener : listeners)
            listener.onNetworkTypeChanged(type);
    }
}
