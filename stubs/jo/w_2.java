// Stand-in for an obfuscated copy of kotlinx.coroutines.Job's companion: y is Job.Key.
package jo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class w_2 {
    private w_2() {
    }

    public static final CoroutineContext.Key<Job> y = Job.Key;
}
