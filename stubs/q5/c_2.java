// Stand-in for an obfuscated copy of Media3's MediaMetricsListener.PendingFormatUpdate (y = the format, C = the session id); the other build gave React Native's ReactLifecycleStateManager the same name (y = the state tracker, C = the lifecycle state).
package q5;

public class c_2 {
    public final int selectionReason;
    public final Object y;
    public Object C;

    /** React Native's ReactLifecycleStateManager form: the tracker and the initial state. */
    protected c_2(Object tracker, Object state) {
        this.selectionReason = 0;
        this.y = tracker;
        this.C = state;
    }

    public c_2(int selectionReason, Object format, String sessionId) {
        this.selectionReason = selectionReason;
        this.y = format;
        this.C = sessionId;
    }
}
