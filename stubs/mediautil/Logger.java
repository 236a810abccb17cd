// Stand-in for Media3's Log (androidx.media3.common.util.Log) under a recovered name: log(tag, message, error) is a warning.
package mediautil;

import androidx.media3.common.util.Log;

public final class Logger {
    private Logger() {}

    public static void log(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
