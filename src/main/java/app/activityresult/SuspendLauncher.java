/*
 * Starts a result request for a contract and callback as a suspending call.
 */
package app.activityresult;

import app.coroutines.jvm.SuspendLambda;

public interface SuspendLauncher {
    Object launch(ResultContract contract, ResultDispatcher callback, SuspendLambda continuation);
}
