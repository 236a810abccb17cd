// Stand-in for WorkManager's WorkGenerationalId: wraps the real one.
package app.model;

import androidx.work.impl.model.WorkGenerationalId;

public class WorkId {
    public final WorkGenerationalId real;
    public final String workSpecId;

    public WorkId(WorkGenerationalId real) {
        this.real = real;
        this.workSpecId = real.getWorkSpecId();
    }
}
