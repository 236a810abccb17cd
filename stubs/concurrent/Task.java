// Stand-in for OkHttp's internal concurrent Task (the second build's name): a named unit of work on a queue; runOnce returns the delay before its next run, or -1.
package concurrent;

public abstract class Task {
    public final String name;
    public TaskQueue queue;

    public Task(String name) {
        this.name = name;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}
