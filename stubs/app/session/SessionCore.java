// Stand-in for Media3's MediaSessionImpl: the real session, its player wrapper, and media-button handling.
package app.session;

import android.view.KeyEvent;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;

public class SessionCore {
    public final MediaSession real;
    public final PlayerState playerState;
    public final SessionDispatcher callbacks;
    public boolean released;

    public SessionCore(MediaSession real) {
        this.real = real;
        this.playerState = new PlayerState(real.getPlayer());
        this.callbacks = new SessionDispatcher(real.getPlayer());
    }

    public boolean isReleased() {
        return released;
    }

    /** isMediaNotificationController: the controllers whose media buttons the session applies itself. */
    public boolean handlesController(ControllerRecord controller) {
        return real.isMediaNotificationController(controller.real);
    }

    /** applyMediaButtonKeyEvent: maps the key to a player action. */
    public boolean dispatchMediaButton(KeyEvent keyEvent, boolean doubleTapCompleted, boolean dismissNotification) {
        // Media3 turns each key into a session command for the notification controller and posts
        // it to the application thread, but this stub acts on the player at once, so that
        // controller's available commands go unchecked.
        Player player = real.getPlayer();
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (doubleTapCompleted) {
                    player.seekToNext();
                } else {
                    Util.handlePlayPauseButtonAction(player);
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.play();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.seekToNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.seekToPrevious();
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                player.seekForward();
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                player.seekBack();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                player.stop();
                return true;
            default:
                return false;
        }
    }
}
