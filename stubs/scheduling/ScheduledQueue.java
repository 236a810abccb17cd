// Stand-in for OkHttp's internal concurrent TaskQueue: a named queue of tasks on a runner.
package scheduling;

public class ScheduledQueue {
    public final ScheduledRunner runner;
    public final String name;

    public ScheduledQueue(ScheduledRunner runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    public void schedule(ScheduledTask task, long delayNanos) {
        task.queue = this;
        runner.schedule(task, delayNanos);
    }

    @Override
    public String toString() {
        return name;
    }
}
