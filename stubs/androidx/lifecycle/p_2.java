// Stand-in for an obfuscated copy of AndroidX's LifecycleCoroutineScopeImpl: k its lifecycle (d = current state, a = addObserver); cancels its context once the lifecycle is destroyed.
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class p_2 implements LifecycleEventObserver, ik.x_2 {
    public final Registry k;
    private final CoroutineContext coroutineContext;

    public p_2(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.k = new Registry(lifecycle);
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (k.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            k.lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }

    /** The lifecycle as the obfuscated registry is read: d is the current state, a adds an observer. */
    public static final class Registry {
        public final Lifecycle lifecycle;

        public Registry(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public n_2 getD() {
            return n_2.of(lifecycle.getCurrentState());
        }

        public void a(LifecycleObserver observer) {
            lifecycle.addObserver(observer);
        }
    }
}
