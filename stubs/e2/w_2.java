// Stand-in for an obfuscated copy of Media3's MediaCodecUtil: b is getAlternativeCodecMimeType (hands on to the real one).
package e2;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class w_2 {
    private w_2() {
    }

    public static String b(p1.r_2 format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format.format);
    }
}
