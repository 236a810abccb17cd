// Stand-in for Kotlin's Continuation as the second build's frames are typed (getContext); every instance is a real Continuation.
package suspending;

import kotlin.coroutines.CoroutineContext;

public interface Resumable {
    CoroutineContext getContext();
}
