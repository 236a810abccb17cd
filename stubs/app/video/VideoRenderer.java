// Stand-in for an obfuscated copy of Media3's MediaCodecVideoRenderer (builds the real one from the builder).
package app.video;

import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import app.player.PlaybackRenderer;

public final class VideoRenderer extends PlaybackRenderer {
    public VideoRenderer(VideoRendererBuilder builder) {
        super(new MediaCodecVideoRenderer(builder.context, builder.codecSelector.adapterFactory, builder.codecSelector.selector, builder.joiningTimeMs, builder.enableDecoderFallback, builder.eventHandler, builder.eventListener, builder.maxDroppedFrames));
    }
}
