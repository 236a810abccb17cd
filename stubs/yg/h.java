// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext (h0 fold, P get, e0 minusKey, x plus, also under real keys and contexts): a real CoroutineContext whose operations hand on to the obfuscated ones.
package yg;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface h extends CoroutineContext {
    /** fold */
    Object h0(Object initial, Function2 operation);

    /** get */
    f_2 P(g_2 key);

    /** minusKey */
    h e0(g_2 key);

    /** plus */
    h x(h context);

    /** get under a real key. */
    default CoroutineContext.Element P(CoroutineContext.Key key) {
        return get(key);
    }

    /** minusKey under a real key (e.g. ContinuationInterceptor). */
    default h e0(CoroutineContext.Key key) {
        return key instanceof g_2 ? e0((g_2) key) : of(minusKey(key));
    }

    /** plus of a real context. */
    default h x(CoroutineContext context) {
        return of(plus(context));
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return (R) h0(initial, operation);
    }

    @Override
    default <E extends Element> E get(Key<E> key) {
        // Only an obfuscated key can name an obfuscated element.
        return key instanceof g_2 ? (E) P((g_2) key) : null;
    }

    @Override
    default CoroutineContext minusKey(Key<?> key) {
        return key instanceof g_2 ? e0((g_2) key) : this;
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return context instanceof h ? x((h) context) : CoroutineContext.DefaultImpls.plus(this, context);
    }

    /** A real context seen as h. */
    static h of(CoroutineContext context) {
        return context instanceof h ? (h) context : new Real(context);
    }

    final class Real implements h {
        public final CoroutineContext real;

        Real(CoroutineContext real) {
            this.real = real;
        }

        @Override
        public Object h0(Object initial, Function2 operation) {
            return real.fold(initial, operation);
        }

        @Override
        public f_2 P(g_2 key) {
            Element element = real.get(key);
            return element instanceof f_2 ? (f_2) element : null;
        }

        @Override
        public h e0(g_2 key) {
            return of(real.minusKey(key));
        }

        @Override
        public h x(h context) {
            return of(real.plus(context));
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return real.fold(initial, operation);
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return real.get(key);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return real.minusKey(key);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return real.plus(context);
        }
    }
}
