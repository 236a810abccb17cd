// Stand-in for an obfuscated copy of Media3 session's MediaSessionImpl: t the session's player wrapper, r = onSetMediaItemsOnHandler (asks the session callback).
package x3;

import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class h2_2 {
    public final MediaSession session;
    public final MediaSession.Callback callback;
    public final u3_2 t;

    public h2_2(MediaSession session, MediaSession.Callback callback, u3_2 playerWrapper) {
        this.session = session;
        this.callback = callback;
        this.t = playerWrapper;
    }

    public ListenableFuture<MediaSession.MediaItemsWithStartPosition> r(x1_2 controller, List mediaItems, int startIndex, long startPositionMs) {
        return callback.onSetMediaItems(session, controller.info, mediaItems, startIndex, startPositionMs);
    }
}
