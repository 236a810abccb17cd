// Stand-in for an obfuscated copy of Retrofit's CompletableFutureCallAdapterFactory.CallCancelCompletableFuture: cancelling it cancels the call.
package gq;

import java.util.concurrent.CompletableFuture;

public final class i_2 extends CompletableFuture {
    public final e_2 call;

    public i_2(e_2 call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
