// Stand-in for React Native's host logging (invented name; FLog-style warnings).
package logging;

import android.util.Log;

public final class HostLogger {
    private HostLogger() {
    }

    public static void warn(String tag, String method, String message) {
        Log.w(tag, method + ": " + message);
    }
}
