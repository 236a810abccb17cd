// Stand-in for an obfuscated copy of WorkManager's WorkManagerImpl: F is getInstance, E cancels unique work, f enqueues unique work (policy: R8's unboxed ExistingWorkPolicy, ordinal + 1).
package a5;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

public final class t {
    public final WorkManager workManager;

    private t(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static t F(Context context) {
        return new t(WorkManager.getInstance(context));
    }

    public Operation E(String uniqueWorkName) {
        return workManager.cancelUniqueWork(uniqueWorkName);
    }

    public Operation f(String uniqueWorkName, int existingWorkPolicy, OneTimeWorkRequest request) {
        return workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.values()[existingWorkPolicy - 1], request);
    }
}
