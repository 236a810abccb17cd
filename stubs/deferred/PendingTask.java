// Stand-in for a library task posted to run later (the merged runnable's kind 10): execute runs its action once.
package deferred;

public class PendingTask {
    private Runnable action;

    public PendingTask(Runnable action) {
        this.action = action;
    }

    public void execute() {
        Runnable current;
        synchronized (this) {
            current = action;
            action = null;
        }
        if (current != null) {
            current.run();
        }
    }
}
