// Stand-in for an obfuscated name R8 gave two library classes: Cronet's JavaUrlRequest.AsyncUrlRequestCallback (Cronet host: runs request steps on the callback executor, hands reads and success to the listener) and kotlin-reflect's NotFoundClasses (wrapped in notFoundClasses).
package j8;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import org.chromium.net.impl.h0_2;
import org.chromium.net.impl.n0_2;

public class Dispatcher {
    /** What UrlRequest.Callback hears. */
    public interface Listener {
        void onReadCompleted(n0_2 info, ByteBuffer buffer) throws Exception;

        void onSucceeded(n0_2 info);

        void onFailed(n0_2 info, Throwable error);

        void onResponseStarted(n0_2 info);

        void onRedirectReceived(n0_2 info, String newLocationUrl);
    }

    public final Executor executor;
    public final Listener listener;
    /** The request whose steps this dispatcher runs (Cronet's outer JavaUrlRequest); set by the request. */
    public org.chromium.net.impl.g0 request;
    public final kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses notFoundClasses;

    public Dispatcher(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
        this.notFoundClasses = null;
    }

    public Dispatcher(kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses notFoundClasses) {
        this.executor = null;
        this.listener = null;
        this.notFoundClasses = notFoundClasses;
    }

    /** execute: a failing step reports the failure. */
    public void dispatch(h0_2 step, String name) {
        executor.execute(() -> {
            try {
                step.a();
            } catch (Throwable t) {
                listener.onFailed(null, new RuntimeException("Exception received from UrlRequest.Callback: " + name, t));
            }
        });
    }

    /** The last step of a request. */
    public void dispatchFinal(h0_2 step, String name) {
        dispatch(step, name);
    }

    /** execute(step, name): runs a callback step on the callback executor. */
    public void post(h0_2 step, String name) {
        dispatch(step, name);
    }
}
