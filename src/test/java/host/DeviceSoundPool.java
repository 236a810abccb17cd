package host;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The device's SoundPool for the tests and the start command (robolectric.properties): as on a
 * device, a loaded file is reported to the load listener on the main looper, loaded when the file
 * exists and failed when not. Robolectric's own pool reports nothing unless a test tells it to.
 */
@Implements(SoundPool.class)
public class DeviceSoundPool extends ShadowSoundPool {
    @Implementation
    @Override
    protected int load(String path, int priority) {
        int soundId = super.load(path, priority);
        new Handler(Looper.getMainLooper()).post(() -> notifyPathLoaded(path, new File(path).isFile()));
        return soundId;
    }
}
