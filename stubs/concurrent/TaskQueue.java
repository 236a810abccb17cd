// Stand-in for OkHttp's internal concurrent TaskQueue (the second build's name): schedules its tasks on its runner.
package concurrent;

public class TaskQueue {
    public final TaskRunner runner;
    public final String name;

    public TaskQueue(TaskRunner runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
