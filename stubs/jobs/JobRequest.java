// Stand-in for WorkManager's OneTimeWorkRequest; wraps the real one.
package jobs;

import androidx.work.OneTimeWorkRequest;

public final class JobRequest {
    public final OneTimeWorkRequest request;

    public JobRequest(OneTimeWorkRequest request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
