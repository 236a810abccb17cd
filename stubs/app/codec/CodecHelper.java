// Stand-in for Media3's LoudnessCodecController (wraps the real one).
package app.codec;

import android.media.MediaCodec;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;

public final class CodecHelper {
    public final LoudnessCodecController real;

    public CodecHelper(LoudnessCodecController real) {
        this.real = real;
    }

    public void addMediaCodec(MediaCodec codec) {
        real.addMediaCodec(codec);
    }

    public void removeMediaCodec(MediaCodec codec) {
        real.removeMediaCodec(codec);
    }
}
