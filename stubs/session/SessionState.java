// Stand-in for a library session record: marked expired by the session watcher.
package session;

public class SessionState {
    public volatile boolean expired;
}
