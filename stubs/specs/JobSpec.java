// Stand-in for WorkManager's WorkSpec as a request builder holds it: the input and constraints to apply.
package specs;

import jobs.JobConstraints;
import jobs.JobData;

public final class JobSpec {
    public final String workerClassName;
    public JobData input;
    public JobConstraints constraints;

    public JobSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
