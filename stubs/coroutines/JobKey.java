// Stand-in for an obfuscated copy of kotlinx.coroutines' Job.Key.
package coroutines;

import contexts.ContextKey;

public final class JobKey implements ContextKey {
    public static final JobKey KEY = new JobKey();

    private JobKey() {
    }
}
