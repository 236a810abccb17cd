// Stand-in for Media3's AudioAttributes as the audio-focus manager reads them: type is the content type.
package playback;

import androidx.media3.common.AudioAttributes;

public final class DefaultPlayerConfig {
    public final AudioAttributes attributes;
    public final int type;

    public DefaultPlayerConfig(AudioAttributes attributes) {
        this.attributes = attributes;
        this.type = attributes.contentType;
    }
}
