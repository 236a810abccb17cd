// Stand-in for an obfuscated copy of WorkManager's SerialExecutor; runs tasks on the real one.
package a4;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.concurrent.Executor;

public final class u0_2 implements Executor {
    public final SerialExecutor executor;

    public u0_2(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
