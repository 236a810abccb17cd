// Stand-in for an obfuscated copy of Media3's MediaSource.MediaPeriodId (wraps the real one).
package app.source;

import androidx.media3.exoplayer.source.MediaSource;

public class ViewKey {
    public final MediaSource.MediaPeriodId id;

    public ViewKey(MediaSource.MediaPeriodId id) {
        this.id = id;
    }
}
