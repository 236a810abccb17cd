// Stand-in for a Media3 session queue entry handed to a QueueHost.
package session;

public class QueueItem {
    public final Object value;

    public QueueItem(Object value) {
        this.value = value;
    }
}
