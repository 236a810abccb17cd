// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Element.
package contexts;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
    @Override
    ContextKey getKey();
}
