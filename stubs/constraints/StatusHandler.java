// Stand-in for WorkManager's broadcast-receiver constraint trackers (mode 0 charging, 1 battery not low, else storage not low): the tracked state and its listeners.
package constraints;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class StatusHandler {
    public final int mode;
    public volatile Boolean state;
    public final CopyOnWriteArrayList<Consumer<Boolean>> listeners = new CopyOnWriteArrayList<>();

    public StatusHandler(int mode) {
        this.mode = mode;
    }

    /** Sets the tracked state and tells the listeners when it changed. */
    public void onStatus(Boolean newState) {
        synchronized (this) {
            if (newState.equals(state))
                return;
            state = newState;
        }
        for (Consumer<Boolean> listener : listeners)
            listener.accept(newState);
    }
}
