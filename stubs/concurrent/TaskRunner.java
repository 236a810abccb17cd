// Stand-in for OkHttp's internal concurrent TaskRunner (the second build's name): ready tasks are taken by one coordinator loop (kind 3 of the merged runnable) on the backend's thread pool.
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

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
    private final ArrayDeque<Task> ready = new ArrayDeque<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OkHttp TaskRunner timer");
        thread.setDaemon(true);
        return thread;
    });
    private boolean loopRunning;

    public void schedule(Task task, long delayNanos) {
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
        ((ThreadPoolExecutor) backend.executor).execute(new app.task.DispatchRunnable(3, this));
    }

    /** Called holding this runner's monitor: the next ready task, or null once none is left (the loop then ends). */
    public Task awaitTask() {
        Task task = ready.poll();
        if (task == null) {
            loopRunning = false;
        }
        return task;
    }

    /** Runs the task once under its name and schedules its next run if it asks for one. */
    public static void runTask(TaskRunner runner, Task task) {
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
