// Stand-in for an obfuscated copy of Media3's MediaCodecInfo (wraps the real one): b is mimeType; c and d are the functional format checks.
package e2;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public final class o_2 {
    public final MediaCodecInfo info;
    public final String b;

    public o_2(MediaCodecInfo info) {
        this.info = info;
        this.b = info.mimeType;
    }

    /** Codec profile and level support (checkPerformance as in the real check). */
    public boolean c(p1.r_2 format, boolean checkPerformance) {
        if (!checkPerformance) {
            return info.isFormatFunctionallySupported(format.format);
        }
        try {
            return info.isFormatSupported(format.format);
        } catch (Exception e) {
            return false;
        }
    }

    /** Compressed audio bit depth support (part of the functional check). */
    public boolean d(p1.r_2 format) {
        return info.isFormatFunctionallySupported(format.format);
    }
}
