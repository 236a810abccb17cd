/*
 * Extends the listening adapter to scheduling. Each schedule call wraps the work in a
 * ListenableFutureTask for one-shot jobs or a RunnableTask for periodic ones, then schedules that
 * wrapper on the delegate. It returns a ListenableScheduledTask that pairs the wrapper, which
 * holds the result and listeners, with the delegate's ScheduledFuture, which holds the timing.
 */
package future;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingListeningScheduledExecutorService extends DelegatingListeningExecutorService implements ListeningScheduledExecutorService {
    public final ScheduledExecutorService scheduledDelegate;

    public DelegatingListeningScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.scheduledDelegate = scheduledExecutorService;
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        ListenableFutureTask listenableFutureTask = new ListenableFutureTask(callable);
        return new ListenableScheduledTask(listenableFutureTask, this.scheduledDelegate.schedule(listenableFutureTask, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // If the runnable throws, RunnableTask records the failure and rethrows it. A
        // ScheduledExecutorService suppresses later runs of a task that threw, so the schedule
        // stops with the wrapper already failed.
        RunnableTask runnableTask = new RunnableTask(runnable);
        return new ListenableScheduledTask(runnableTask, this.scheduledDelegate.scheduleAtFixedRate(runnableTask, initialDelay, period, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        RunnableTask runnableTask = new RunnableTask(runnable);
        return new ListenableScheduledTask(runnableTask, this.scheduledDelegate.scheduleWithFixedDelay(runnableTask, initialDelay, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // A null result is attached so the runnable fits the Callable-based task.
        ListenableFutureTask listenableFutureTaskCreate = new ListenableFutureTask(Executors.callable(runnable, null));
        return new ListenableScheduledTask(listenableFutureTaskCreate, this.scheduledDelegate.schedule(listenableFutureTaskCreate, delay, timeUnit));
    }
}
