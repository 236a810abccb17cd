/*
 * Runs time-stamped callbacks once a frame time reaches them: producers add to the concurrent
 * queue, and runDueCallbacks polls it in order, keeping the first callback not yet due in
 * pendingCallback so that it is checked first on the next frame.
 */
package app.animated;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FrameCallbackQueue {
    public TimedCallback pendingCallback;
    public final ConcurrentLinkedQueue<TimedCallback> queue = new ConcurrentLinkedQueue<>();

    public FrameCallbackQueue() {
    }

    public final void runDueCallbacks(long frameTime, FrameContext frameContext) {
        List<TimedCallback> dueCallbacks = null;
        if ((!this.queue.isEmpty()) || this.pendingCallback != null) {
            ArrayList<TimedCallback> collected = new ArrayList<>();
            while (true) {
                TimedCallback pending = this.pendingCallback;
                if (pending != null) {
                    // Draining stops at the first callback that is not yet due, so entries queued
                    // behind it wait even if their own time has passed.
                    if (pending.timestamp > frameTime) {
                        break;
                    }
                    collected.add(pending);
                    this.pendingCallback = null;
                }
                TimedCallback next = this.queue.poll();
                if (next == null) {
                    break;
                } else if (next.timestamp > frameTime) {
                    this.pendingCallback = next;
                    break;
                } else {
                    collected.add(next);
                }
            }
            dueCallbacks = collected;
        }
        if (dueCallbacks != null) {
            for (TimedCallback callback : dueCallbacks) {
                // A null context fails only when some callback is due; with none due it is
                // accepted.
                if (frameContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                callback.execute(frameContext);
            }
        }
    }
}
