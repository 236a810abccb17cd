// Stand-in for Play services' BaseGmsClient (Google Play services host): the connected service interface.
package client;

import android.os.IInterface;

public abstract class BaseClient {
    public abstract IInterface getService();
}
