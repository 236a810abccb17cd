// Stand-in for Media3's Log utility: warnings hand on to the real one.
package media;

public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }
}
