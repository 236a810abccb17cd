// Stand-in for kotlinx.coroutines' CompletableDeferred (wraps the real one).
package app.job;

import app.completion.Completion;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class Deferred {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    public boolean complete(Completion completion) {
        return deferred.complete(completion);
    }
}
