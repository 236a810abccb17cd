// Stand-in for WorkManager's entry point; hands on to the real WorkManager. The policy is R8's unboxed ExistingWorkPolicy (ordinal + 1).
package app.work;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkManager;

import jobs.JobRequest;

public final class JobManager {
    public final WorkManager workManager;

    private JobManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static JobManager getInstance(Context context) {
        return new JobManager(WorkManager.getInstance(context));
    }

    public Operation enqueueUnique(String uniqueWorkName, int existingWorkPolicy, JobRequest request) {
        return workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.values()[existingWorkPolicy - 1], request.request);
    }
}
