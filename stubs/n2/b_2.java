// Stand-in for an obfuscated copy of Media3's CeaUtil: d is consume, e is consumeCcData (hands on to the real one).
package n2;

import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

public final class b_2 {
    private b_2() {
    }

    public static void d(long presentationTimeUs, s1.v_2 seiBuffer, TrackOutput[] outputs) {
        CeaUtil.consume(presentationTimeUs, seiBuffer.real, outputs);
    }

    public static void e(long presentationTimeUs, s1.v_2 ccDataBuffer, TrackOutput[] outputs) {
        CeaUtil.consumeCcData(presentationTimeUs, ccDataBuffer.real, outputs);
    }
}
