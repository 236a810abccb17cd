// Stand-in for a readable-named kotlinx.coroutines Job: wraps the real job; cancel hands on to it.
package coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ActiveJob implements CancellableJob {
    public final Job job;

    public ActiveJob(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
