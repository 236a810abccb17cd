// Stand-in for a readable-named kotlinx.coroutines dispatcher as a coroutine context: wraps the real one.
package dispatchers;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContexts {
    public final CoroutineContext context;

    public CoroutineContexts(CoroutineContext context) {
        this.context = context;
    }
}
