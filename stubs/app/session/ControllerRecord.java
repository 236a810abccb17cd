// Stand-in for Media3's MediaSession.ControllerInfo: wraps the real one with the remote user it stands for.
package app.session;

import androidx.media3.session.MediaSession;

import app.util3.CacheRepository;

public class ControllerRecord {
    public final MediaSession.ControllerInfo real;
    public final CacheRepository remoteInfo;

    public ControllerRecord(MediaSession.ControllerInfo real) {
        this.real = real;
        this.remoteInfo = new CacheRepository(real.getPackageName(), 0, real.getUid());
    }
}
