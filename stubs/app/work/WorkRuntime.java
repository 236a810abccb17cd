// Stand-in for WorkManager's WorkManagerImpl: wraps the real one.
package app.work;

import androidx.work.impl.WorkManagerImpl;

public class WorkRuntime {
    public final WorkManagerImpl real;

    public WorkRuntime(WorkManagerImpl real) {
        this.real = real;
    }
}
