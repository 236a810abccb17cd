// Stand-in for the renderer outputs Media3's RenderersFactory is given (video and audio event listeners, text and metadata outputs) under one obfuscated name.
package app.player;

import androidx.media3.common.Metadata;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public interface RendererListener extends VideoRendererEventListener, AudioRendererEventListener, TextOutput, MetadataOutput {
    @Override
    default void onCues(CueGroup cueGroup) {}

    @Override
    default void onMetadata(Metadata metadata) {}
}
