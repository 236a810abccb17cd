// Stand-in for an obfuscated copy of WorkManager's TaskExecutor: x is its serial task executor.
package q5;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class j_2 {
    public final TaskExecutor executor;
    public final Object x;

    public j_2(TaskExecutor executor) {
        this.executor = executor;
        this.x = new d4.m0_2(executor.getSerialTaskExecutor());
    }
}
