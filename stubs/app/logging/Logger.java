// Stand-in for a copy of Fresco's FLog (formatted messages to logcat).
package app.logging;

import android.util.Log;

public final class Logger {
    private Logger() {}

    /** FLog.e(tag, format, args) */
    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(null, format, args));
    }
}
