// Stand-in for a readable-named kotlinx.coroutines SupervisorJob: wraps the real job.
package coroutines;

import kotlinx.coroutines.CompletableJob;

public final class ParentJob {
    public final CompletableJob job;

    public ParentJob(CompletableJob job) {
        this.job = job;
    }
}
