// Stand-in for react-native-worklets' AndroidUIScheduler; its native triggerUI runs the queued UI jobs here.
package com.swmansion.worklets;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidUIScheduler {
    public final AtomicBoolean active = new AtomicBoolean(true);
    private final ConcurrentLinkedQueue<Runnable> uiJobs = new ConcurrentLinkedQueue<>();

    public void scheduleOnUI(Runnable job) {
        uiJobs.add(job);
    }

    /** The native side: runs the jobs queued for the UI thread. */
    public void triggerUI() {
        Runnable job;
        while ((job = uiJobs.poll()) != null) {
            job.run();
        }
    }

    public void deactivate() {
        synchronized (active) {
            active.set(false);
        }
    }

    /** The UI-thread runnable: triggers only while the scheduler is active. */
    public static void a(AndroidUIScheduler scheduler) {
        synchronized (scheduler.active) {
            if (scheduler.active.get()) {
                scheduler.triggerUI();
            }
        }
    }
}
