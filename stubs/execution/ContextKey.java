// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Key under the other build's name (contexts.ContextKey extends it).
package execution;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Key {
}
