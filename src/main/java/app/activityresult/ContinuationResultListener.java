/*
 * Waits for a HostActivity. If its continuation is still active, it hands that activity to the
 * launcher's registry through onActivityAvailable. It then resumes the continuation with Unit, or
 * with a failure carrying whatever that call threw.
 */
package app.activityresult;

import app.activity.HostActivity;
import app.core.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import app.resultlisteners.ListenerRegistry;
import app.resultlisteners.ResultListener;

public final class ContinuationResultListener implements ResultListener {
    public final CancellableContinuation continuation;
    public final ListenerRegistry owner;
    public final RegistryLauncher launcher;

    public ContinuationResultListener(CancellableContinuation continuation, ListenerRegistry owner, RegistryLauncher launcher) {
        this.continuation = continuation;
        this.owner = owner;
        this.launcher = launcher;
    }

    @Override
    public final void onResult(HostActivity result) {
        Object outcome;
        CancellableContinuation deferred = this.continuation;
        if (deferred.isActive()) {
            // The listener removes itself from its owner before calling the registry; an inactive
            // continuation skips both steps and stays registered.
            this.owner.unregister(this);
            try {
                this.launcher.registry.onActivityAvailable(result);
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            deferred.resumeWith(outcome);
        }
    }
}
