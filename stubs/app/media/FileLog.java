// Stand-in for Media3's Log: warn is Log.w.
package app.media;

import androidx.media3.common.util.Log;

public final class FileLog {
    private FileLog() {}

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
