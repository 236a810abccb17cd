// Stand-in for an obfuscated coroutine-context key (a CoroutineContext.Key object of a context element).
package context;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey<E extends CoroutineContext.Element> implements CoroutineContext.Key<E> {
}
