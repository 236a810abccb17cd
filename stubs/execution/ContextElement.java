// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Element under the other build's name (contexts.ContextElement extends it).
package execution;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
    @Override
    ContextKey getKey();
}
