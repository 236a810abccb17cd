// Stand-in for Play services' API connection manager (Google Play services host): the client it serves; refresh re-reads the sign-in state.
package api;

import client.ApiClient;

public class ApiConnection {
    public final ApiClient client;
    public int refreshCount;

    public ApiConnection(ApiClient client) {
        this.client = client;
    }

    /** Re-checks the connection: a disconnected client is connected again. */
    public void refresh() {
        refreshCount++;
        client.connected = true;
        client.disconnectReason = null;
    }
}
