// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext: P is get, x plus; of() views a real context under this name.
package yg;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface h extends CoroutineContext {
    default CoroutineContext.Element P(CoroutineContext.Key key) {
        return get(key);
    }

    default h x(CoroutineContext context) {
        return of(plus(context));
    }

    static h of(CoroutineContext context) {
        return context instanceof h ? (h) context : new Of(context);
    }

    final class Of implements h {
        public final CoroutineContext real;

        Of(CoroutineContext real) {
            this.real = real;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return real.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return real.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return real.plus(context instanceof Of ? ((Of) context).real : context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return real.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return real.equals(other instanceof Of ? ((Of) other).real : other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
