// Stand-in for Media3's NetworkTypeObserver: keeps the current network type and tells its listeners when it changes; its receiver's updates run on its executor.
package media;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import executors.TaskExecutorHolder;

public final class NetworkMonitor extends TaskExecutorHolder {
    /** Told the new network type code. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public NetworkMonitor(Executor executor) {
        super(executor);
    }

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
