// Stand-in for an obfuscated copy of Media3 session's IMediaSession binder interface (r0 = seekToWithMediaItemIndex); hands on to the real one.
package x3;

import android.os.RemoteException;

import androidx.media3.session.IMediaController;
import androidx.media3.session.IMediaSession;

public final class m_2 {
    public final IMediaSession real;

    public m_2(IMediaSession real) {
        this.real = real;
    }

    public void r0(IMediaController caller, int seq, int mediaItemIndex, long positionMs) throws RemoteException {
        real.seekToWithMediaItemIndex(caller, seq, mediaItemIndex, positionMs);
    }
}
