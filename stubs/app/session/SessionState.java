// Stand-in for Media3's ExoPlayerImpl as its posted steps read it: its analytics collector, video size and listener set.
package app.session;

import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

import app.dispatch.BooleanSupplier;

public class SessionState {
    /** The player's ListenerSet (send = sendEvent). */
    public static final class Listeners {
        public final ListenerSet<Object> set;

        public Listeners(Looper looper) {
            this.set = new ListenerSet<>(looper, Clock.DEFAULT, (listener, flags) -> { });
        }

        public void add(Object listener) {
            set.add(listener);
        }

        public void send(int eventFlag, s1.n_2 event) {
            set.sendEvent(eventFlag, event::d);
        }
    }

    public final BooleanSupplier collector;
    public final Listeners listeners;
    public p1.i2_2 deviceInfo = p1.i2_2.d;

    public SessionState(BooleanSupplier collector, Looper looper) {
        this.collector = collector;
        this.listeners = new Listeners(looper);
    }
}
