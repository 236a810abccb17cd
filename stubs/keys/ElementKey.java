// Stand-in for an obfuscated merged class of coroutine-context keys; the int picks which key it is.
package keys;

import kotlin.coroutines.CoroutineContext;

public final class ElementKey<E extends CoroutineContext.Element> implements CoroutineContext.Key<E> {
    public final int kind;

    public ElementKey(int kind) {
        this.kind = kind;
    }
}
