// Stand-in for an obfuscated copy of Media3's MediaSource.MediaPeriodId (wraps the real one).
package g2;

import androidx.media3.exoplayer.source.MediaSource;

public final class e0_2 {
    public final MediaSource.MediaPeriodId id;

    public e0_2(MediaSource.MediaPeriodId id) {
        this.id = id;
    }
}
