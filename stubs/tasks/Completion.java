// Stand-in for a library completer (CallbackToFutureAdapter.Completer role): sets the value of its future.
package tasks;

import com.google.common.util.concurrent.SettableFuture;

public class Completion {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean complete(Object value) {
        return future.set(value);
    }
}
