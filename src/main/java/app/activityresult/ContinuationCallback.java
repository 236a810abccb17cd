/*
 * Resumes one Deferred from callback events: output becomes the resumed value, success becomes
 * Unit, and errors become a failure result.
 */
package app.activityresult;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;

import app.callbacks.CompletionListener;
import app.core.ResultFailure;
import app.core.Unit;
import app.coroutines.Deferred;
import app.result.ResultCallback;
import app.result.ResultKt;

public final class ContinuationCallback implements ResultCallback, CompletionListener {
    public final Deferred continuation;

    public ContinuationCallback(Deferred continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onError(Exception error) {
        // Errors that are not already a CodedException are wrapped in UnexpectedException, so the
        // failure always carries a CodedException.
        ResultFailure failure = ResultKt.createFailure(error instanceof CodedException ? (CodedException) error : new UnexpectedException(error));
        this.continuation.resumeWith(failure);
    }

    @Override
    public final void onResult(Object output) {
        Deferred deferred = this.continuation;
        // Output that arrives once the Deferred is no longer active is dropped instead of resuming
        // it.
        if (deferred.isActive()) {
            deferred.resumeWith(output);
        }
    }

    @Override
    public final void onSuccess() {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
