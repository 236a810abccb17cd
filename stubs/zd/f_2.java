// Stand-in for an obfuscated copy of Media3's CueEncoder: w encodes cues with their duration (hands on to the real one).
package zd;

import java.util.List;

import androidx.media3.extractor.text.CueEncoder;

public final class f_2 {
    private f_2() {
    }

    public static byte[] w(List cues, long durationUs) {
        return new CueEncoder().encode(cues, durationUs);
    }
}
