// Stand-in for Media3's ExoPlayerImpl log tag constant.
package app.common;

public final class LogTags {
    private LogTags() {
    }

    public static final String TAG = "ExoPlayerImpl";
}
