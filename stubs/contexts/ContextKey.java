// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Key.
package contexts;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey extends CoroutineContext.Key {
}
