// Stand-in for WorkManager's WorkSpecKt: a spec's generational id.
package app.db;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import app.model.WorkId;

public final class SpecIds {
    private SpecIds() {}

    public static WorkId toWorkId(WorkSpec spec) {
        return new WorkId(WorkSpecKt.generationalId(spec));
    }
}
