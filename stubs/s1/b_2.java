// Stand-in for an obfuscated copy of Media3's Log (p = w, q = w with a cause, i = e with a cause): hands on to the real one.
package s1;

import androidx.media3.common.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void p(String tag, String message) {
        Log.w(tag, message);
    }

    public static void q(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void i(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
