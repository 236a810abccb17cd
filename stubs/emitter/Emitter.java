// Stand-in for RN Firebase's ReactNativeFirebaseEventEmitter state: JS listener counts, events waiting for a listener and the React contexts to emit on.
package emitter;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class Emitter {
    public final Map<String, Integer> listeners = new HashMap<>();
    public final List<PendingEvent> pending = new ArrayList<>();
    public volatile boolean ready;
    public boolean usePrevious;
    public final AtomicReference<ReactContext> activeContext = new AtomicReference<>();
    public final AtomicReference<ReactContext> overrideContext = new AtomicReference<>();
    public final AtomicReference<ReactContext> lastContext = new AtomicReference<>();

    /** Records context as the one last resolved for emitting. */
    public void attach(ReactContext context) {
        if (context != null)
            lastContext.set(context);
    }

    /** Forgets the last resolved context once the active one is confirmed. */
    public void clearStale() {
        lastContext.set(null);
    }
}
