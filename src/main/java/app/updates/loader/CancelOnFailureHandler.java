/*
 * Turns a job into a one-argument callback that cancels it: invoke casts its argument to
 * Throwable, calls cancel on the job and returns tk.y_2.a.
 */
package app.updates.loader;

import kotlin.jvm.functions.Function1;

public final class CancelOnFailureHandler implements Function1 {
    public final ep.i_2 job;
    public final int kind;

    public CancelOnFailureHandler(ep.i_2 job, int kind) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three kinds run identical code, so kind has no effect on the outcome. The received
        // Throwable is never read, and a null argument still cancels the job.
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                return tk.y_2.a;
            }
            case 1: {
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                return tk.y_2.a;
            }
            default: {
                Throwable cause = (Throwable) obj;
                this.job.cancel();
                return tk.y_2.a;
            }
        }
    }
}
