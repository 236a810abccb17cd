// Stand-in for an obfuscated copy of Media3's MediaSession as the notification manager receives it: wraps the real one.
package x3;

import androidx.media3.session.MediaSession;

public final class z1_2 {
    public final MediaSession real;

    public z1_2(MediaSession real) {
        this.real = real;
    }
}
