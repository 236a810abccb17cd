// Stand-in for an obfuscated copy of kotlinx.coroutines' CompletableDeferredImpl: wraps a real CompletableDeferred.
package ik;

import kotlinx.coroutines.CompletableDeferred;

public final class p_2 {
    public final CompletableDeferred<Object> real;

    public p_2(CompletableDeferred<Object> real) {
        this.real = real;
    }

    /** isCompleted */
    public boolean M() {
        return real.isCompleted();
    }

    /** getCompleted */
    public Object C() {
        return real.getCompleted();
    }
}
