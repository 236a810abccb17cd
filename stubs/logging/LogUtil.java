// Stand-in for Fresco's FLog as the bitmap pool logs with it: format the message and hand it to android.util.Log.
package logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void warn(String tag, String format, Object arg) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, String.format((java.util.Locale) null, format, arg));
        }
    }
}
