// Stand-in for a queued item's work as the batching request builder runs it: process does it once.
package work;

public abstract class Worker implements queue.QueuedItem {
    public abstract void process();
}
