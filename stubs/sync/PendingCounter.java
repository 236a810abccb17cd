// Stand-in for a library countdown of pending parts: finishes when the last part is counted down.
package sync;

public class PendingCounter {
    public final Object lock = new Object();
    public boolean closed;
    public long remaining;
    public Throwable error;
    private final Runnable onFinish;

    public PendingCounter(long remaining, Runnable onFinish) {
        this.remaining = remaining;
        this.onFinish = onFinish;
    }

    /** Closes the counter and runs its finishing step once. */
    public void finish() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
        }
        onFinish.run();
    }
}
