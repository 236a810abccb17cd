// Stand-in for WorkManager's CancelWorkRunnable helpers: schedule is cancel(workManagerImpl, id), which cancels the work with that id through the real WorkManager.
package scheduling;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

import app.work.WorkItem;

public final class WorkScheduler {
    private WorkScheduler() {
    }

    public static void schedule(WorkItem workManager, String id) {
        WorkManagerImpl impl = WorkManagerImpl.getInstance();
        if (impl == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.");
        }
        impl.cancelWorkById(UUID.fromString(id));
    }
}
