// Stand-in for Media3's AudioCapabilitiesReceiver as its HDMI plug receiver reads it: audio attributes, routed device, and the new-capabilities hook.
package capabilities;

import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import java.util.function.Consumer;

public class ReceiverCallback {
    public AudioAttributes source;
    public AudioDeviceInfo filter;
    public AudioCapabilities capabilities;
    private final Consumer<AudioCapabilities> listener;

    public ReceiverCallback(AudioAttributes attributes, AudioDeviceInfo routedDevice, Consumer<AudioCapabilities> listener) {
        this.source = attributes;
        this.filter = routedDevice;
        this.listener = listener;
    }

    /** Keeps and reports capabilities when they differ from the last ones. */
    public void handle(AudioCapabilities newCapabilities) {
        if (newCapabilities.equals(capabilities))
            return;
        capabilities = newCapabilities;
        listener.accept(newCapabilities);
    }
}
