// Stand-in for a Media3 session host that queues items and reports its current state.
package session;

public interface QueueHost {
    void enqueue(Object key, QueueItem item);

    Object currentState();
}
