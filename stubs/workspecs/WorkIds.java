// Stand-in for WorkManager's WorkSpecKt.generationalId (hands on to the real one).
package workspecs;

import androidx.work.impl.model.WorkSpecKt;

import workdata.WorkId;
import workdata.WorkRecord;

public final class WorkIds {
    private WorkIds() {
    }

    public static WorkId of(WorkRecord record) {
        return new WorkId(WorkSpecKt.generationalId(record.spec));
    }
}
