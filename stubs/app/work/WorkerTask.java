// Stand-in for WorkManager's WorkerWrapper: the running work and its spec.
package app.work;

import androidx.work.impl.model.WorkSpec;

public class WorkerTask {
    public final WorkSpec spec;

    public WorkerTask(WorkSpec spec) {
        this.spec = spec;
    }
}
