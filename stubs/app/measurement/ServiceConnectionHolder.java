// Stand-in for Firebase measurement's service connection (Google Play services host): the client it connects for.
package app.measurement;

public class ServiceConnectionHolder {
    public final ServiceClient client;

    public ServiceConnectionHolder(ServiceClient client) {
        this.client = client;
    }
}
