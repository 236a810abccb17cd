/*
 * Adapts any ExecutorService into a listening one. Lifecycle calls and execute go straight to the
 * delegate, while each submit runs through AbstractExecutorService, whose newTaskFor is overridden
 * here. Every submitted task is therefore a ListenableFutureTask, which the casts to
 * ListenableFuture in the submit methods rely on, and that wrapped task is what reaches the
 * delegate through execute.
 */
package future;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingListeningExecutorService extends AbstractExecutorService implements ListeningExecutorService, AutoCloseable {
    public final ExecutorService delegate;

    public DelegatingListeningExecutorService(ExecutorService executorService) {
        executorService.getClass();
        this.delegate = executorService;
    }

    public final ListenableFuture submitCallable(Callable callable) {
        // submitCallable and submitTask differ from submit only in their declared return type.
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void close() {
        // Unless this is the common ForkJoinPool, close shuts the delegate down and blocks until
        // it terminates.
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                // keep waiting after an interrupt, but restore the flag once terminated
                while (!isTerminated) {
                    try {
                        // Waits in one-day slices. The first interrupt triggers shutdownNow so
                        // running tasks are asked to stop, later interrupts are ignored, and the
                        // loop ends only once the delegate reports termination.
                        isTerminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // The swallowed interrupt is passed back to the caller by setting the flag again.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    public final ListenableFuture submitTask(ListenableTask listenableTask) {
        return (ListenableFuture) super.submit(listenableTask);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        // The Runnable overload below also ends here, after Executors.callable turns the runnable
        // and its fixed result into a Callable.
        return new ListenableFutureTask(callable);
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return new ListenableFutureTask(Executors.callable(runnable, obj));
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }
}
