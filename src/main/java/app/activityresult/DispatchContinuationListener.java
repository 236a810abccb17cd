/*
 * Waits for a HostActivity, then registers the stored contract and callback with the launcher's
 * ResultRegistry under a freshly numbered key. It resumes the Deferred with whatever register
 * returns, or with a failure holding any throwable it raised. In RegistryLauncher.launch, registry
 * and launcher are the same RegistryLauncher.
 */
package app.activityresult;

import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.HostActivity;
import app.coroutines.Deferred;
import app.result.ResultKt;
import app.resultlisteners.ResultListener;

public final class DispatchContinuationListener implements ResultListener {
    public final Deferred continuation;
    public final RegistryLauncher registry;
    public final RegistryLauncher launcher;
    public final ResultContract contract;
    public final ResultDispatcher callback;

    public DispatchContinuationListener(Deferred continuation, RegistryLauncher registry, RegistryLauncher launcher, ResultContract contract, ResultDispatcher callback) {
        this.continuation = continuation;
        this.registry = registry;
        this.launcher = launcher;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void onResult(HostActivity result) {
        Object outcome;
        Deferred deferred = this.continuation;
        if (deferred.isActive()) {
            ((CopyOnWriteArrayList) this.registry.pendingRequests.primary).remove(this);
            try {
                RegistryLauncher launcher = this.launcher;
                // Keys take the form AppContext_rq# plus the counter's next value, for example
                // AppContext_rq#0 and then AppContext_rq#1, so they are unique within one
                // launcher.
                outcome = launcher.registry.register("AppContext_rq#" + launcher.requestCounter.getAndIncrement(), result, this.contract, this.callback);
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            deferred.resumeWith(outcome);
        }
    }
}
