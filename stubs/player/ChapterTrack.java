// Stand-in for a readable-named copy of Media3's PlaybackException (errorCode).
package player;

import androidx.media3.common.PlaybackException;

public class ChapterTrack extends PlaybackException {
    public ChapterTrack(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
