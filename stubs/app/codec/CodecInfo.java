// Stand-in for Media3's MediaCodecInfo (wraps the real one; name and detached-surface support read by the adapter factory).
package app.codec;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public final class CodecInfo {
    public final MediaCodecInfo real;
    public final String name;
    public final boolean detachedSurfaceSupported;

    public CodecInfo(MediaCodecInfo real) {
        this.real = real;
        this.name = real.name;
        this.detachedSurfaceSupported = real.detachedSurfaceSupported;
    }
}
