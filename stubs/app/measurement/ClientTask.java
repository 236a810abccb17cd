// Stand-in for Firebase measurement's reconnect task (Google Play services host): kind 0 reconnects the client to its service.
package app.measurement;

public class ClientTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ClientTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.disconnected = null;
    }
}
