// Stand-in for an obfuscated copy of WorkManager's WorkManagerImpl: F is getInstance, E cancels unique work, f enqueues unique work (policy: R8's unboxed ExistingWorkPolicy, ordinal + 1), each answering the operation whose a is its result future; c the work database, d the task executor.
package a5;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

public final class t {
    public final WorkManagerImpl workManager;
    public final WorkDatabase c;
    public final TaskExecutor d;

    private t(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.c = workManager.getWorkDatabase();
        this.d = new TaskExecutor(workManager.getWorkTaskExecutor());
    }

    public static t F(Context context) {
        return new t(WorkManagerImpl.getInstance(context));
    }

    public Enqueued E(String uniqueWorkName) {
        return new Enqueued(workManager.cancelUniqueWork(uniqueWorkName));
    }

    public Enqueued f(String uniqueWorkName, int existingWorkPolicy, OneTimeWorkRequest request) {
        return new Enqueued(workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.values()[existingWorkPolicy - 1], request));
    }

    /** An operation as the caller reads it: a is the future of its result. */
    public static final class Enqueued {
        public final Operation operation;
        public final Object a;

        public Enqueued(Operation operation) {
            this.operation = operation;
            this.a = new w.m(operation.getResult());
        }
    }

    /** The task executor as the caller reads it: k is its serial task executor. */
    public static final class TaskExecutor {
        public final androidx.work.impl.utils.taskexecutor.TaskExecutor executor;
        public final Object k;

        public TaskExecutor(androidx.work.impl.utils.taskexecutor.TaskExecutor executor) {
            this.executor = executor;
            this.k = new a4.u0_2(executor.getSerialTaskExecutor());
        }
    }
}
