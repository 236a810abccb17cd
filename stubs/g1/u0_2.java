// Stand-in for an obfuscated copy of AndroidX Fragment's FragmentManager statics: M is isLoggingEnabled.
package g1;

import android.util.Log;

public final class u0_2 {
    private u0_2() {
    }

    public static boolean M(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
