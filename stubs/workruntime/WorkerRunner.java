// Stand-in for WorkManager's WorkerWrapper as the processor keeps it: the runner of one work spec.
package workruntime;

import workdata.WorkRecord;

public class WorkerRunner {
    public final WorkRecord workSpec;

    public WorkerRunner(WorkRecord workSpec) {
        this.workSpec = workSpec;
    }
}
