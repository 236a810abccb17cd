// Stand-in for an obfuscated copy of Media3's DefaultAudioSink (builds the real one with the builder's audio processors).
package app.audio;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioOutput {
    public final AudioSink sink;

    public AudioOutput(AudioSinkBuilder builder) {
        DefaultAudioSink.Builder real = new DefaultAudioSink.Builder(builder.context);
        if (builder.processorChain != null && builder.processorChain.processors != null) {
            real.setAudioProcessors((AudioProcessor[]) builder.processorChain.processors);
        }
        this.sink = real.build();
    }
}
