// Stand-in for Play services' RemoteCall (Google Play services host): runs against the connected client and completes the task source.
package remote;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
