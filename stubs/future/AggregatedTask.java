// Stand-in for an obfuscated copy of Guava CombinedFuture's CallableInterruptibleTask: the combiner called once every input future is done.
package future;

import java.util.concurrent.Callable;

public final class AggregatedTask implements Callable<Object> {
    public final AggregatedFuture future;
    public final Callable<?> combiner;

    public AggregatedTask(AggregatedFuture future, Callable<?> combiner) {
        this.future = future;
        this.combiner = combiner;
    }

    @Override
    public Object call() throws Exception {
        return combiner.call();
    }
}
