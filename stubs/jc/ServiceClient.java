// Stand-in for an obfuscated copy of Play services' BaseGmsClient (its bound remote service; Play services is a host here).
package jc;

import android.os.IInterface;

public interface ServiceClient {
    /** getService */
    IInterface remoteService();
}
