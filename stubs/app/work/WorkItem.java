// Stand-in for WorkManager's ExecutionListener: told a work generation finished executing.
package app.work;

import app.core.Result;

public interface WorkItem {
    void onExecuted(Result id, boolean needsReschedule);
}
