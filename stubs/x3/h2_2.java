// Stand-in for an obfuscated copy of Media3 session's MediaSessionImpl: t the session's player wrapper, l_2 its application handler, r = onSetMediaItemsOnHandler (asks the session callback), q = onPlayerInteractionFinishedOnHandler.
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
        this.l_2 = new android.os.Handler(playerWrapper.getApplicationLooper());
    }

    public final android.os.Handler l_2;

    /** The controller whose request is being handled (set around a task by m2.j_2). */
    public x1_2 controllerForCurrentRequest;

    /** Tells the session callback that a controller's player interaction has finished. */
    public void q(x1_2 controller) {
        callback.onPlayerInteractionFinished(session, controller.info, t.getAvailableCommands());
    }

    public ListenableFuture<MediaSession.MediaItemsWithStartPosition> r(x1_2 controller, List mediaItems, int startIndex, long startPositionMs) {
        return callback.onSetMediaItems(session, controller.info, mediaItems, startIndex, startPositionMs);
    }
}
