/*
 * Owns a ResultRegistry built from the activity provider, a counter for request keys and a
 * dispatcher of listeners waiting for an activity. launch files a DispatchContinuationListener
 * with that dispatcher and suspends. Once an activity reaches the listener, the request is
 * registered and the caller resumes. The constructor also starts a coroutine in AppScope that runs
 * with this launcher.
 */
package app.activityresult;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.activityprovider.ActivityProvider;
import app.resultlisteners.ListenerRegistry;
import app.resultlisteners.ResultListener;
import app.ui.TypeDispatcher;

import com.welrania.app.feature.learning.DescriptorLookupFunction;
import com.welrania.app.feature.learning.SuspendDispatchLambda;

import app.coroutines.AppScope;
import app.coroutines.CoroutineRunner;
import app.coroutines.Deferred;

import app.coroutines.intrinsics.ContinuationKt;

import app.coroutines.state.CoroutineSingletons;

import app.coroutines.jvm.SuspendLambda;

public final class RegistryLauncher implements SuspendLauncher, ListenerRegistry {
    public final ResultRegistry registry;
    public final AtomicInteger requestCounter;
    public final TypeDispatcher pendingRequests;

    public RegistryLauncher(ActivityProvider registryProvider) {
        this.registry = new ResultRegistry(registryProvider);
        this.requestCounter = new AtomicInteger();
        this.pendingRequests = new TypeDispatcher(19);
        CoroutineRunner.launch(AppScope.INSTANCE, null, null, new SuspendDispatchLambda(7, this, null), 3);
    }

    @Override
    public final Object launch(ResultContract contract, ResultDispatcher callback, SuspendLambda continuation) {
        Deferred deferred = new Deferred(1, ContinuationKt.intercepted(continuation));
        deferred.initCancellability();
        DispatchContinuationListener listener = new DispatchContinuationListener(deferred, this, this, contract, callback);
        this.pendingRequests.addListener(listener);
        // If the caller's coroutine is cancelled first, the function built here runs with this
        // launcher and the listener.
        deferred.invokeOnCancellation(new DescriptorLookupFunction(4, this, listener));
        Object result = deferred.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : result;
    }

    /**
     * Removal from the copy-on-write list does not disturb an iteration already running over it,
     * since its iterators walk a snapshot.
     */
    @Override
    public final void unregister(ResultListener callback) {
        ((CopyOnWriteArrayList) this.pendingRequests.primary).remove(callback);
    }
}
