// Stand-in for Expo's expo.modules.kotlin.jni.PromiseImpl: a is whether it was settled, f rejects with a CodedException; the JS side is a callback pair.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.exception.CodedException;

import java.util.function.Consumer;

public class PromiseImpl {
    /** wasSettled */
    public boolean a;
    private final Consumer<Object> resolver;
    private final Consumer<CodedException> rejecter;

    public PromiseImpl(Consumer<Object> resolver, Consumer<CodedException> rejecter) {
        this.resolver = resolver;
        this.rejecter = rejecter;
    }

    public void resolve(Object value) {
        if (a) {
            throw new IllegalStateException("Promise was already settled");
        }
        a = true;
        resolver.accept(value);
    }

    public boolean getWasSettled() {
        return a;
    }

    public void reject(CodedException exception) {
        f(exception);
    }

    /** reject(CodedException) */
    public void f(CodedException exception) {
        if (a) {
            throw new IllegalStateException("Promise was already settled");
        }
        a = true;
        rejecter.accept(exception);
    }
}
