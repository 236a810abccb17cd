// Stand-in for AndroidX media's IMediaSession as a controller reads the playback state through it.
package mediasession;

import android.os.RemoteException;

public interface ControllerHandle {
    PlaybackStateHolder getPlaybackState() throws RemoteException;
}
