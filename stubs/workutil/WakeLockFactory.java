// Stand-in for WorkManager's WakeLocks.newWakeLock (hands on to the real one).
package workutil;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.impl.utils.WakeLocks;

public final class WakeLockFactory {
    private WakeLockFactory() {
    }

    public static PowerManager.WakeLock create(Context context, String tag) {
        return WakeLocks.newWakeLock(context, tag);
    }
}
