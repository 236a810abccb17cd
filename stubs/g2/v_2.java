// Stand-in for an obfuscated copy of Media3's LoadEventInfo (wraps the real one).
package g2;

import androidx.media3.exoplayer.source.LoadEventInfo;

public final class v_2 {
    public final LoadEventInfo info;

    public v_2(LoadEventInfo info) {
        this.info = info;
    }
}
