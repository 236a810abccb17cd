// Stand-in for an obfuscated copy of Media3's DefaultAnalyticsCollector (extends the real one): event times and events to its analytics listeners.
package app.dispatch;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.util.Clock;

import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import app.source.ViewKey;

public class BooleanSupplier extends DefaultAnalyticsCollector {
    /** MediaPeriodQueueTracker: the media period the player is reading. */
    public static final class Tracker {
        public volatile ViewKey current;
    }

    public final Tracker tracker = new Tracker();
    private Player player;

    public BooleanSupplier(Clock clock) {
        super(clock);
    }

    @Override
    public void setPlayer(Player player, Looper looper) {
        super.setPlayer(player, looper);
        this.player = player;
    }

    /** generateEventTime for a media period (none: the current player media period). */
    public PendingHandle createHandle(ViewKey key) {
        if (key == null || player == null) {
            return new PendingHandle(generateCurrentPlayerMediaPeriodEventTime());
        }
        return new PendingHandle(generateEventTime(player.getCurrentTimeline(), player.getCurrentMediaItemIndex(), key.id));
    }

    /** sendEvent: the event goes to every analytics listener, flagged with eventFlag. */
    public void sendEvent(PendingHandle handle, int eventFlag, s1.n_2 event) {
        sendEvent(handle.eventTime, eventFlag, event::d);
    }
}
