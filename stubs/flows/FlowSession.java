// Stand-in for an obfuscated result flow: results delivered by request key to the listener registered for it, or kept until one registers.
package flows;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import outcome.Outcome;

public class FlowSession {
    private final Map<String, Consumer<Outcome>> listeners = new HashMap<>();
    private final Map<String, Outcome> pending = new HashMap<>();

    public synchronized void register(String key, Consumer<Outcome> listener) {
        Outcome waiting = pending.remove(key);
        if (waiting != null) {
            listener.accept(waiting);
        } else {
            listeners.put(key, listener);
        }
    }

    public static void deliverResult(FlowSession session, Outcome result, String key) {
        Consumer<Outcome> listener;
        synchronized (session) {
            listener = session.listeners.remove(key);
            if (listener == null) {
                session.pending.put(key, result);
                return;
            }
        }
        listener.accept(result);
    }
}
