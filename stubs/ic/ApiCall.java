// Stand-in for an obfuscated copy of Play services' RemoteCall (runs against a client and completes a task source).
package ic;

import android.os.RemoteException;

public interface ApiCall {
    void accept(Object client, Object taskSource) throws RemoteException;
}
