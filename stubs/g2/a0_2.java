// Stand-in for an obfuscated copy of Media3's MediaLoadData (wraps the real one).
package g2;

import androidx.media3.exoplayer.source.MediaLoadData;

public final class a0_2 {
    public final MediaLoadData data;

    public a0_2(MediaLoadData data) {
        this.data = data;
    }
}
