// Stand-in for an obfuscated copy of WorkManager's StopWorkRunnable: runs the real androidx.work.impl.utils.StopWorkRunnable.
package r5;

import androidx.work.impl.utils.StopWorkRunnable;

import app.work.WorkId;
import app.work.WorkProcessor;

public final class StopWorkTask implements Runnable {
    private final StopWorkRunnable real;

    public StopWorkTask(WorkProcessor processor, WorkId token, boolean stopInForeground, int reason) {
        this.real = new StopWorkRunnable(processor.real, token.real, stopInForeground, reason);
    }

    @Override
    public void run() {
        real.run();
    }
}
