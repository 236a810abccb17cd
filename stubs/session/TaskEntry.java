// Stand-in for Media3 ListenerSet's ListenerHolder: one listener, skipped once released.
package session;

public final class TaskEntry {
    public final Object listener;
    public volatile boolean released;

    public TaskEntry(Object listener) {
        this.listener = listener;
    }

    public void release() {
        released = true;
    }
}
