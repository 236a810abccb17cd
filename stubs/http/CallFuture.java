// Stand-in for an obfuscated copy of Retrofit's CallCancelCompletableFuture: cancelling the future cancels the call.
package http;

public class CallFuture extends gq.i_2 {
    public final HttpCall call;

    public CallFuture(HttpCall call) {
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
