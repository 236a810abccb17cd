/*
 * Starts one registered activity-result request as a suspending call. launch2 wraps the caller's
 * continuation in a cancellable Deferred and a ContinuationCallback, then works on the shared
 * ResultRegistry. The key must already map to a request code. The callbacks, contract and input
 * are filed under that key before onLaunch runs. The Deferred is later resumed through the
 * ContinuationCallback, so the returned value is either the COROUTINE_SUSPENDED marker or a result
 * that was already present.
 */
package app.activityresult;

import java.io.Serializable;
import java.util.HashMap;

import app.coroutines.Deferred;

import app.coroutines.intrinsics.ContinuationKt;

import app.coroutines.state.CoroutineSingletons;

import app.coroutines.jvm.SuspendLambda;

public final class ActivityResultLauncher {
    public final ResultContract contract;
    public final ResultRegistry registry;
    public final String key;
    public final ResultDispatcher callback;

    public ActivityResultLauncher(ResultContract contract, ResultRegistry registry, String key, ResultDispatcher callback) {
        this.contract = contract;
        this.registry = registry;
        this.key = key;
        this.callback = callback;
    }

    public final Object launch2(Serializable input, SuspendLambda continuation) {
        Deferred deferred = new Deferred(1, ContinuationKt.intercepted(continuation));
        deferred.initCancellability();
        ContinuationCallback callback = new ContinuationCallback(deferred);
        ResultRegistry registry = this.registry;
        HashMap hashMap = registry.keyToRequestCode;
        String key = this.key;
        Integer requestCode = (Integer) hashMap.get(key);
        ResultContract resultContract = this.contract;
        // A key missing from keyToRequestCode means the launcher was never registered, so nothing
        // is stored and the call fails at once.
        if (requestCode != null) {
            int intValue = requestCode;
            registry.keyToCallbacks.put(key, new CallbacksAndContract(this.callback, callback, resultContract));
            HashMap pendingInputs = registry.pendingInputs;
            pendingInputs.put(key, input);
            registry.launchedKeys.add(key);
            try {
                registry.onLaunch(intValue, resultContract, input);
            } catch (Exception e) {
                // If onLaunch throws, the key is taken out of launchedKeys before the exception
                // goes on to the caller.
                registry.launchedKeys.remove(key);
                throw e;
            }
        } else {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch()");
        }
        Object result = deferred.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : result;
    }
}
