// Stand-in for AndroidX media's IMediaSession (the session's extra binder) as far as a controller registers its callback on it.
package mediasession;

import android.os.RemoteException;

import app.util3.IndexEntry;

public interface ExtraSession extends ControllerHandle {
    void registerEntry(IndexEntry entry) throws RemoteException;
}
