// Stand-in for an obfuscated copy of WorkManager's OneTimeWorkRequest.Builder: D is the work spec being filled, q returns the builder (getThisObject), b builds the real request.
package ad;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public final class x0_2 {
    public final Class<? extends ListenableWorker> workerClass;
    public final q5.q_2 D = new q5.q_2();

    public x0_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public x0_2 q() {
        return this;
    }

    public h5.v_2 b() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        if (D.e != null) {
            builder.setInputData(D.e.data);
        }
        if (D.j != null) {
            builder.setConstraints(D.j.constraints);
        }
        return new h5.v_2(builder.build());
    }
}
