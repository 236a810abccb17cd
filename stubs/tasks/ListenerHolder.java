// Stand-in for Play services Tasks' listener slot (the completion listener and the lock that guards it).
package tasks;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    public void clear() {
        synchronized (lock) {
            listener = null;
        }
    }
}
