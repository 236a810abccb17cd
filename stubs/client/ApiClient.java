// Stand-in for Play services' GoogleApiClient (Google Play services host): connected until disconnect, which records the reason.
package client;

import android.util.Log;

public class ApiClient {
    public volatile boolean connected = true;
    public volatile String disconnectReason;

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
        Log.i("GoogleApiClient", reason);
    }
}
