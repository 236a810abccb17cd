// Stand-in for Guava's DirectExecutor: runs each task on the calling thread.
package future;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
