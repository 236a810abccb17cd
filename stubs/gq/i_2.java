// Stand-in for an obfuscated copy of Retrofit's CompletableFutureCallAdapterFactory future (a CompletableFuture the call's callback completes).
package gq;

import java.util.concurrent.CompletableFuture;

public class i_2 extends CompletableFuture<Object> {
    public final e_2 call;

    public i_2(e_2 call) {
        this.call = call;
    }

    /** The form whose subclass holds its own call (http.CallFuture). */
    protected i_2() {
        this.call = null;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning && call != null) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
