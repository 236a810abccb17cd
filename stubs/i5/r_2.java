// Stand-in for an obfuscated copy of WorkManager's WorkManagerImpl: x getInstance, e the work database, f the task executor, i enqueueUniqueWork (policy as ordinal + 1) whose a is the result future.
package i5;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import android.content.Context;

import java.util.Collections;

public final class r_2 {
    public final WorkManagerImpl manager;
    public final WorkDatabase e;
    public final q5.j_2 f;

    public r_2(WorkManagerImpl manager) {
        this.manager = manager;
        this.e = manager.getWorkDatabase();
        this.f = new q5.j_2(manager.getWorkTaskExecutor());
    }

    public static r_2 x(Context context) {
        return new r_2(WorkManagerImpl.getInstance(context));
    }

    public Enqueued i(String uniqueWorkName, int policy, h5.v_2 work) {
        Operation operation = manager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.values()[policy - 1],
                Collections.singletonList(work.request));
        return new Enqueued(new v.k(operation.getResult()));
    }

    /** The enqueue's operation, as the caller reads it. */
    public static final class Enqueued {
        public final Object a;

        public Enqueued(Object a) {
            this.a = a;
        }
    }
}
