// Stand-in for Play services' connection-failed tracker (Google Play services host): the listener told of a connection result.
package api;

import result.ConnectionStatus;

public class ConnectionTracker {
    /** Told the outcome of a connection attempt. */
    public interface Listener {
        void onResult(ConnectionStatus status);
    }

    public final Listener listener;

    public ConnectionTracker(Listener listener) {
        this.listener = listener;
    }
}
