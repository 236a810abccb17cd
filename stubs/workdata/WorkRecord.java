// Stand-in for an obfuscated copy of WorkManager's WorkSpec (wraps the real one).
package workdata;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

public class WorkRecord {
    public final WorkSpec spec;
    public final WorkInfo.State state;

    public WorkRecord(WorkSpec spec) {
        this.spec = spec;
        this.state = spec.state;
    }
}
