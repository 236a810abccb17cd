// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Element: a real element whose operations hand on to the obfuscated ones of h.
package yg;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface f_2 extends h, CoroutineContext.Element {
    @Override
    g_2 getKey();

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return h.super.fold(initial, operation);
    }

    @Override
    default <E extends Element> E get(Key<E> key) {
        return key instanceof g_2 ? h.super.get(key) : CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(Key<?> key) {
        return key instanceof g_2 ? h.super.minusKey(key) : CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return h.super.plus(context);
    }
}
