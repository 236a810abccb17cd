// Stand-in for androidx.activity's ReportFullyDrawnExecutorImpl: holds the runnable its posted step runs once.
package activity;

import java.util.concurrent.Executor;

public class RunnableHolder implements Executor {
    public Runnable runnable;

    /** Keeps the runnable for the next posted step (the real executor then posts that step to the view). */
    @Override
    public void execute(Runnable runnable) {
        this.runnable = runnable;
    }
}
