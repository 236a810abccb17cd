// Stand-in for AndroidX media's AudioAttributesImplApi21 as built from framework AudioAttributes.
package mediasession;

import android.media.AudioAttributes;

public class PlaybackInfoBuilder {
    public AudioAttributes audioAttributes;
}
