// Stand-in for OkHttp's internal concurrent TaskRunner: ready tasks are taken by one coordinator loop (kind 15 of the merged runnable) on the backend's thread pool.
package scheduling;

import java.util.ArrayDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class ScheduledRunner {
    public static final Logger logger = Logger.getLogger(ScheduledRunner.class.getName());

    /** TaskRunner.RealBackend: the thread pool the loop runs on. */
    public static final class Backend {
        public final Object executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "OkHttp TaskRunner");
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public final Backend backend = new Backend();
    private final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner timer");
        thread.setDaemon(true);
        return thread;
    });
    private boolean loopRunning;

    public ScheduledQueue newQueue(String name) {
        return new ScheduledQueue(this, name);
    }

    public void schedule(ScheduledTask task, long delayNanos) {
        if (delayNanos > 0L) {
            timer.schedule(() -> schedule(task, 0L), delayNanos, TimeUnit.NANOSECONDS);
            return;
        }
        synchronized (this) {
            ready.add(task);
            if (loopRunning) {
                return;
            }
            loopRunning = true;
        }
        ((ThreadPoolExecutor) backend.executor).execute(new app.measurement.DeferredTask(15, this));
    }

    /** Called holding this runner's monitor: the next ready task, or null once none is left (the loop then ends). */
    public ScheduledTask awaitNext() {
        ScheduledTask task = ready.poll();
        if (task == null) {
            loopRunning = false;
        }
        return task;
    }

    /** Runs the task once and schedules its next run if it asks for one. */
    public static void runTask(ScheduledRunner runner, ScheduledTask task) {
        Thread current = Thread.currentThread();
        String oldName = current.getName();
        current.setName(task.name);
        try {
            long delayNanos = task.runOnce();
            if (delayNanos != -1L) {
                runner.schedule(task, delayNanos);
            }
        } finally {
            current.setName(oldName);
        }
    }
}
