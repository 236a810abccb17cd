// Stand-in for an item queued on a batching request builder (the merged runnable's kind 11 runs the batch).
package queue;

public interface QueuedItem {
}
