// Stand-in for an obfuscated copy of WorkManager's WorkSpec as a request builder holds it: e is the input, j the constraints.
package app.dispatch2;

import androidx.work.Data;

public class q_2 {
    public final String workerClassName;
    public Data e;
    public z4.d_2 j;

    public q_2(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
