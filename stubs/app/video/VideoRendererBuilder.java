// Stand-in for an obfuscated copy of Media3's MediaCodecVideoRenderer.Builder (fields set directly; built once).
package app.video;

import android.content.Context;
import android.os.Handler;

import app.player.RendererListener;
import app.recorder.CodecSelector;

public final class VideoRendererBuilder {
    public final Context context;
    public CodecSelector codecSelector;
    public long joiningTimeMs;
    public boolean enableDecoderFallback;
    public Handler eventHandler;
    public RendererListener eventListener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererBuilder(Context context) {
        this.context = context;
    }
}
