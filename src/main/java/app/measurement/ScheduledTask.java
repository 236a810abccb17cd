/*
 * Wraps one event and its dispatch parameters in a Runnable for EventScheduler. When run, it hands
 * the event to the owning scheduler for handling and then dispatch.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e9_2;

public final class ScheduledTask implements Runnable {
    public final int mode;
    public final e9_2 event;
    public final boolean forceFlush;
    public final EventScheduler owner;
    public final long timestamp;

    /**
     * Captures every argument in final fields, so the task's behaviour is fixed when it is built.
     */
    public ScheduledTask(EventScheduler eventScheduler, e9_2 event, long timestamp, boolean forceFlush, int mode) {
        this.mode = mode;
        this.event = event;
        this.timestamp = timestamp;
        this.forceFlush = forceFlush;
        this.owner = eventScheduler;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EventScheduler eventScheduler = this.owner;
        e9_2 event = this.event;
        // For every mode value, run calls handleEvent and then dispatchEvent with the stored
        // timestamp and forceFlush.
        switch (mode) {
            case 0:
                // handleEvent is called first, so the scheduler has handled the event before it is
                // dispatched.
                eventScheduler.handleEvent(event);
                eventScheduler.dispatchEvent(event, this.timestamp, this.forceFlush);
                return;
            default:
                eventScheduler.handleEvent(event);
                eventScheduler.dispatchEvent(event, this.timestamp, this.forceFlush);
                return;
        }
    }
}
