// Stand-in for OkHttp's internal concurrent Task: a named unit of work on a queue; runOnce returns the delay in ns before it runs again, or -1.
package scheduling;

public abstract class ScheduledTask {
    public final String name;
    public ScheduledQueue queue;

    public ScheduledTask(String name) {
        this.name = name;
    }

    public abstract long runOnce();
}
