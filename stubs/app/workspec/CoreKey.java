// Stand-in for WorkManager's WorkGenerationalId (work spec id and generation).
package app.workspec;

import androidx.work.impl.model.WorkGenerationalId;

public final class CoreKey {
    public final String workSpecId;
    public final int generation;

    public CoreKey(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public CoreKey(WorkGenerationalId id) {
        this(id.getWorkSpecId(), id.getGeneration());
    }

    public WorkGenerationalId toWorkGenerationalId() {
        return new WorkGenerationalId(workSpecId, generation);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoreKey)) {
            return false;
        }
        CoreKey key = (CoreKey) other;
        return workSpecId.equals(key.workSpecId) && generation == key.generation;
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ')';
    }
}
