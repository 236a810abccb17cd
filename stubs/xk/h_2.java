// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext (the other build's name): g0 is get, a Job read out comes as the other build's jo.d1_2.
package xk;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
    /** The context itself when it already is one of these, else a view of the real context. */
    static h_2 wrap(final CoroutineContext context) {
        if (context instanceof h_2) {
            return (h_2) context;
        }
        return new h_2() {
            @Override
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public <E extends Element> E get(Key<E> key) {
                return context.get(key);
            }

            @Override
            public CoroutineContext minusKey(Key<?> key) {
                return context.minusKey(key);
            }

            @Override
            public CoroutineContext plus(CoroutineContext other) {
                return context.plus(other);
            }

            @Override
            public String toString() {
                return context.toString();
            }
        };
    }

    /** get */
    default Element g0(Key<?> key) {
        Element element = get((Key) key);
        return element instanceof Job ? jo.d1_2.of((Job) element) : element;
    }
}
