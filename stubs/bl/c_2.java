// Stand-in for an obfuscated copy of WorkManager's OneTimeWorkRequest.Builder: m is its work spec, n its tags, q applies the spec, u sets the initial delay (ms), c builds the real request.
package bl;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import app.dispatch2.q_2;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

public class c_2 {
    private final OneTimeWorkRequest.Builder builder;
    public final Object m;
    public final Object n = new LinkedHashSet<String>();

    public c_2(Class<? extends ListenableWorker> workerClass) {
        this.builder = new OneTimeWorkRequest.Builder(workerClass);
        this.m = new i5.q_2(workerClass.getName());
    }

    /** Applies the spec's input and constraints to the request being built. */
    public c_2 q() {
        q_2 spec = (q_2) m;
        if (spec.e != null) {
            builder.setInputData(spec.e);
        }
        if (spec.j != null) {
            builder.setConstraints(spec.j.constraints);
        }
        for (Object tag : (LinkedHashSet<?>) n) {
            builder.addTag((String) tag);
        }
        return this;
    }

    /** setInitialDelay in milliseconds */
    public c_2 u(long delayMillis) {
        builder.setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
        return this;
    }

    /** build */
    public OneTimeWorkRequest c() {
        q();
        return builder.build();
    }
}
