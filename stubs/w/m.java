// Stand-in for an obfuscated copy of AndroidX concurrent's CallbackToFutureAdapter.SafeFuture: l is the future it hands on to.
package w;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class m {
    public final Future l;

    public m(Future l) {
        this.l = l;
    }

    public Object get() throws ExecutionException, InterruptedException {
        return l.get();
    }
}
