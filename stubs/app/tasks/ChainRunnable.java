// Stand-in for an obfuscated copy of Guava ExecutionSequencer's cleanup listener (kind 2): hands the previous future on once the task is done, or cancels a task whose output was cancelled before it started.
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

import future.PendingFuture;
import future.SequencedExecutor;
import future.TaskFuture;

public final class ChainRunnable implements Runnable {
    public final TaskFuture taskFuture;
    public final PendingFuture pending;
    public final ListenableFuture oldFuture;
    public final ListenableFuture outputFuture;
    public final SequencedExecutor executor;
    public final int kind;

    public ChainRunnable(TaskFuture taskFuture, PendingFuture pending, ListenableFuture oldFuture, ListenableFuture outputFuture, SequencedExecutor executor, int kind) {
        this.taskFuture = taskFuture;
        this.pending = pending;
        this.oldFuture = oldFuture;
        this.outputFuture = outputFuture;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (taskFuture.isDone()) {
            pending.setFuture(oldFuture);
        } else if (outputFuture.isCancelled() && executor.trySetCancelled()) {
            taskFuture.cancel(false);
        }
    }
}
