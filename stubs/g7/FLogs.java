// Stand-in for an obfuscated copy of Fresco's FLog, handing on to the real com.facebook.common.logging.FLog.
package g7;

import com.facebook.common.logging.FLog;

public final class FLogs {
    private FLogs() {
    }

    public static void error(String tag, String message, Throwable error) {
        FLog.e(tag, message, error);
    }
}
