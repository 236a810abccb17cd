// Stand-in for Media3's NetworkTypeObserver receiver host: the executor its network updates run on.
package executors;

import java.util.concurrent.Executor;

public class TaskExecutorHolder {
    public final Executor executor;

    public TaskExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
