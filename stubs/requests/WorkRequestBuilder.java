// Stand-in for WorkManager's OneTimeWorkRequest.Builder: workSpec collects input and constraints, prepare applies them, build builds the real request.
package requests;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import jobs.JobRequest;
import specs.JobSpec;

public final class WorkRequestBuilder {
    private final OneTimeWorkRequest.Builder builder;
    public final Object workSpec;

    public WorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        this.builder = new OneTimeWorkRequest.Builder(workerClass);
        this.workSpec = new JobSpec(workerClass.getName());
    }

    /** Applies the spec's input and constraints to the request being built. */
    public WorkRequestBuilder prepare() {
        JobSpec spec = (JobSpec) workSpec;
        if (spec.input != null) {
            builder.setInputData(spec.input.data);
        }
        if (spec.constraints != null) {
            builder.setConstraints(spec.constraints.constraints);
        }
        return this;
    }

    public JobRequest build() {
        prepare();
        return new JobRequest(builder.build());
    }
}
