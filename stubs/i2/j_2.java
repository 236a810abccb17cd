// Stand-in for an obfuscated copy of Media3's DefaultTrackSelector.Parameters (wraps the real ones).
package i2;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class j_2 {
    public final DefaultTrackSelector.Parameters parameters;

    public j_2(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }
}
