// Stand-in for React Native's FLog (hands on to android.util.Log).
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
