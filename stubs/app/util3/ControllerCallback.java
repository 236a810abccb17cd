// Stand-in for an obfuscated copy of the support library's IMediaControllerCallback: a controller that the session tells of state changes.
package app.util3;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControllerCallback extends IInterface {
    void onPlaybackStateChanged(PlaybackSnapshot state) throws RemoteException;
}
