// Stand-in for an obfuscated copy of Media3's AudioSink.AudioTrackConfig (wraps the real one).
package app.host;

import androidx.media3.exoplayer.audio.AudioSink;

public final class ReplyData {
    public final AudioSink.AudioTrackConfig config;

    public ReplyData(AudioSink.AudioTrackConfig config) {
        this.config = config;
    }
}
