// Stand-in for an obfuscated copy of Media3's AudioDeviceInfoApi23 (a routed audio device).
package se;

import android.media.AudioDeviceInfo;

public final class b_2 {
    public final AudioDeviceInfo a;

    public b_2(AudioDeviceInfo a) {
        this.a = a;
    }
}
