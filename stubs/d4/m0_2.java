// Stand-in for an obfuscated copy of WorkManager's SerialExecutor; runs tasks on the real one.
package d4;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.concurrent.Executor;

public final class m0_2 implements Executor {
    public final SerialExecutor executor;

    public m0_2(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
