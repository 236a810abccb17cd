// Stand-in for an obfuscated task completion source: g = trySetResult, f = trySetCanceled, h = trySetException, over a real CompletableFuture.
package m5;

import java.util.concurrent.CompletableFuture;

public class e_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean g(Object result) {
        return future.complete(result);
    }

    public boolean f() {
        return future.cancel(false);
    }

    public boolean h(Exception error) {
        return future.completeExceptionally(error);
    }
}
