// Stand-in for kotlinx-coroutines' CompletableDeferred: wraps the real one.
package async;

import kotlinx.coroutines.CompletableDeferred;

public final class Deferred {
    public final CompletableDeferred<Object> deferred;

    public Deferred(CompletableDeferred<Object> deferred) {
        this.deferred = deferred;
    }

    public boolean complete(Object value) {
        return deferred.complete(value);
    }
}
