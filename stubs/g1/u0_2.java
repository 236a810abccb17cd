// Stand-in for an obfuscated copy of AndroidX Fragment's FragmentManager (wraps the real one, one stand-in per manager): M is isLoggingEnabled.
package g1;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class u0_2 {
    private static final Map<FragmentManager, u0_2> WRAPPERS = new WeakHashMap<>();

    public final FragmentManager manager;

    private u0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** The one stand-in of a real manager, so that managers compare by identity. */
    public static u0_2 of(FragmentManager manager) {
        if (manager == null) {
            return null;
        }
        synchronized (WRAPPERS) {
            u0_2 wrapper = WRAPPERS.get(manager);
            if (wrapper == null) {
                wrapper = new u0_2(manager);
                WRAPPERS.put(manager, wrapper);
            }
            return wrapper;
        }
    }

    public static boolean M(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
