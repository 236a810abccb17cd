// Stand-in for Glide's SingletonConnectivityReceiver listener: tells every registered listener (the receiver's set) that connectivity changed.
package app.runtime;

import java.util.ArrayList;
import java.util.Collection;

public final class ConnectivityListener implements com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener {
    private final MultiHolder receiver;

    public ConnectivityListener(MultiHolder receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        ArrayList<Object> listeners;
        synchronized (receiver) {
            listeners = new ArrayList<>((Collection<?>) receiver.secondary);
        }
        for (Object listener : listeners) {
            ((com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener) listener).onConnectivityChanged(isConnected);
        }
    }
}
