// Stand-in for WorkManager's Logger (one process-wide logger writing debug lines to logcat) merged with Media3's Log.e (error).
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Media3's Log.e: an error line with its throwable. */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
