// Stand-in for Guava's Futures.CallbackListener: once the future is done, hands its result or failure to the callback.
package future;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackListener implements Runnable {
    /**
     * Never read by run; Guava's CallbackListener holds only the future and the callback.
     */
    public final int kind;
    public final Future future;
    public final FutureCallback callback;

    public CallbackListener(int kind, Future future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
