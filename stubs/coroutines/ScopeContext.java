// Stand-in for a readable-named kotlinx.coroutines SupervisorJob used as a scope's context: wraps the real job.
package coroutines;

import kotlinx.coroutines.CompletableJob;

public final class ScopeContext {
    public final CompletableJob job;

    public ScopeContext(CompletableJob job) {
        this.job = job;
    }
}
