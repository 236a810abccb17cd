// Stand-in for React Native's FLog (logs through android.util.Log).
package logging;

import android.util.Log;

public final class FLogger {
    private FLogger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
