// Stand-in for a library session watcher: counts the time spent away and expires the session after five minutes.
package session;

public class SessionMonitor {
    /** The holder of the current session state (read through value). */
    public static final class StateHolder {
        public volatile Object value;

        public StateHolder(Object value) {
            this.value = value;
        }
    }

    public final StateHolder stateHolder;
    public long elapsedMillis;

    public SessionMonitor(SessionState state) {
        this.stateHolder = new StateHolder(state);
    }
}
