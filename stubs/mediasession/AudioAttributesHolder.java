// Stand-in for AndroidX media's AudioAttributesCompat: wraps the real one built from the framework attributes.
package mediasession;

import androidx.media.AudioAttributesCompat;

public final class AudioAttributesHolder {
    public final AudioAttributesCompat attributes;

    public AudioAttributesHolder(PlaybackInfoBuilder impl) {
        this.attributes = impl.audioAttributes == null ? null : AudioAttributesCompat.wrap(impl.audioAttributes);
    }
}
