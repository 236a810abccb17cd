// Stand-in for a copy of Fresco's FLog (formatted messages to logcat), also serving WorkManager's Logger.get().debug.
package app.logging;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {}

    /** WorkManager's Logger.get(): the shared logger. */
    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** FLog.e(tag, format, args) */
    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(null, format, args));
    }

    /** FLog.e(cls, msg, tr): the class's simple name is the tag. */
    public static void error(Class<?> cls, String message, Throwable throwable) {
        Log.e(cls.getSimpleName(), message, throwable);
    }
}
