/*
 * Forwards each launch to the wrapped RegistryLauncher with the same arguments and returns its
 * result, exposing only its SuspendLauncher side.
 */
package app.activityresult;

import app.coroutines.jvm.SuspendLambda;

public final class SuspendLauncherDelegate implements SuspendLauncher {
    public final RegistryLauncher delegate;

    public SuspendLauncherDelegate(RegistryLauncher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object launch(ResultContract contract, ResultDispatcher callback, SuspendLambda continuation) {
        return this.delegate.launch(contract, callback, continuation);
    }
}
