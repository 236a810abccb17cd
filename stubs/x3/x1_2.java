// Stand-in for an obfuscated copy of Media3's MediaSession.ControllerInfo (wraps the real one).
package x3;

import androidx.media3.session.MediaSession;

public final class x1_2 {
    public final MediaSession.ControllerInfo info;

    public x1_2(MediaSession.ControllerInfo info) {
        this.info = info;
    }
}
