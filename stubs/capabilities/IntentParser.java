// Stand-in for Media3 AudioCapabilities' intent-based lookup; hands on to the real AudioCapabilities, which reads the same sticky HDMI plug intent.
package capabilities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

public final class IntentParser {
    private IntentParser() {}

    public static AudioCapabilities parse(Context context, Intent intent, AudioAttributes attributes, AudioDeviceInfo routedDevice) {
        return AudioCapabilities.getCapabilities(context, attributes, routedDevice);
    }
}
