// Stand-in for Fresco/React Native's FLog.v as the shrunk build names it: a verbose line under the tag.
package logging;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }
}
