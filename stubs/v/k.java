// Stand-in for an obfuscated future (an Operation's result): get waits for it.
package v;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class k {
    public final Future future;

    public k(Future future) {
        this.future = future;
    }

    public Object get() throws ExecutionException, InterruptedException {
        return future.get();
    }
}
