// Stand-in for an obfuscated copy of Media3's MediaSession.MediaItemsWithStartPosition: wraps the real one.
package x3;

import androidx.media3.session.MediaSession;

public final class y1_2 {
    public final MediaSession.MediaItemsWithStartPosition real;

    public y1_2(MediaSession.MediaItemsWithStartPosition real) {
        this.real = real;
    }
}
