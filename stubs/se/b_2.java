// Stand-in for an obfuscated copy of Media3's AudioDeviceInfoApi23 (a routed audio device); in the other build the same name is a holder whose x is a Boolean, or the startup procedure an update loader task reports to; as a merged Runnable (int kind, two arguments) kind 18 runs a reaction a holder posted.
package se;

import android.media.AudioDeviceInfo;

public final class b_2 implements Runnable {
    public final AudioDeviceInfo a;
    public Object x;

    private final int kind;
    private final Object first;
    private final Object second;

    public b_2(AudioDeviceInfo a) {
        this.a = a;
        this.kind = -1;
        this.first = null;
        this.second = null;
    }

    public b_2(int kind, Object first, Object second) {
        this.a = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                ((Runnable) second).run();
                return;
            default:
                throw new IllegalStateException("runnable kind " + kind);
        }
    }
}
