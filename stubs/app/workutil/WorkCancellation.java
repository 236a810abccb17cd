// Stand-in for WorkManager's CancelWorkRunnable.cancel: cancels one work by its spec id on the real WorkManager.
package app.workutil;

import app.work.WorkRuntime;

import java.util.UUID;

public final class WorkCancellation {
    private WorkCancellation() {}

    public static void cancel(WorkRuntime runtime, String workSpecId) {
        runtime.real.cancelWorkById(UUID.fromString(workSpecId));
    }
}
