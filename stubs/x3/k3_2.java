// Stand-in for an obfuscated copy of Media3 session's MediaControllerImplBase.RemoteSessionTask (g = run(iSession, seq)).
package x3;

import android.os.RemoteException;

public interface k3_2 {
    void g(m_2 iSession, int seq) throws RemoteException;
}
