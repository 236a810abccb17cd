// Stand-in for an obfuscated copy of Media3's MediaCodecAudioRenderer (builds the real one on the sink).
package app.audio;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;

import app.player.PlaybackRenderer;
import app.player.RendererListener;
import app.recorder.CodecSelector;

public final class AudioRenderer extends PlaybackRenderer {
    public AudioRenderer(Context context, CodecSelector codecSelector, Handler eventHandler, RendererListener eventListener, AudioOutput output) {
        super(new MediaCodecAudioRenderer(context, codecSelector.adapterFactory, codecSelector.selector, false, eventHandler, eventListener, output.sink));
    }
}
