// Stand-in for WorkManager's ExecutionListener: told when a work finished and whether it needs rescheduling.
package app.work;

import app.model.WorkId;

public interface ExecutionObserver {
    void onExecuted(WorkId id, boolean needsReschedule);
}
