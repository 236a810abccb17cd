// Stand-in for R8-outlined string helpers (concatenation, a warning line through Media3's Log).
package text;

import androidx.media3.common.util.Log;

public final class TextHelpers {
    private TextHelpers() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    public static void logWarning(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }
}
