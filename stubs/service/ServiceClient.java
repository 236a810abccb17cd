// Stand-in for a Play services API client (Google Play services host): its service is a ServiceProxy over the bound binder.
package service;

public abstract class ServiceClient extends client.BaseClient {
    @Override
    public abstract ServiceProxy getService();
}
