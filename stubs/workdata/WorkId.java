// Stand-in for an obfuscated copy of WorkManager's WorkGenerationalId (wraps the real one).
package workdata;

import androidx.work.impl.model.WorkGenerationalId;

public class WorkId {
    public final WorkGenerationalId id;
    public final String workSpecId;
    public final int generation;

    public WorkId(WorkGenerationalId id) {
        this.id = id;
        this.workSpecId = id.getWorkSpecId();
        this.generation = id.getGeneration();
    }
}
