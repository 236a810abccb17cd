// Stand-in for an obfuscated copy of Media3's util Log, handing on to the real androidx.media3.common.util.Log.
package s1;

public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }
}
