// Stand-in for an obfuscated copy of WorkManager's OneTimeWorkRequest.Builder: m is its work spec, q applies the spec, c builds the real request.
package bl;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import app.dispatch2.q_2;

public class c_2 {
    private final OneTimeWorkRequest.Builder builder;
    public final Object m;

    public c_2(Class<? extends ListenableWorker> workerClass) {
        this.builder = new OneTimeWorkRequest.Builder(workerClass);
        this.m = new q_2(workerClass.getName());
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
        return this;
    }

    /** build */
    public OneTimeWorkRequest c() {
        q();
        return builder.build();
    }
}
