/*
 * Weak reference to a TaskRunnerImpl, enqueued on TaskRunnerImpl.t once cleared, keeping the
 * runner's n value as taskId after collection.
 */
package app.task;

import java.lang.ref.WeakReference;

import org.chromium.base.task.TaskRunnerImpl;

public final class TaskRunnerRef extends WeakReference<TaskRunnerImpl> {
    public final long taskId;

    public TaskRunnerRef(TaskRunnerImpl referredTask) {
        super(referredTask, TaskRunnerImpl.t);
        taskId = referredTask.n;
    }
}
