// Stand-in for an obfuscated copy of Media3's AudioDeviceInfoApi23 (a routed audio device); in the other build the same name is a holder whose x is a Boolean, or the startup procedure an update loader task reports to.
package se;

import android.media.AudioDeviceInfo;

public final class b_2 {
    public final AudioDeviceInfo a;
    public Object x;

    public b_2(AudioDeviceInfo a) {
        this.a = a;
    }
}
