// Stand-in for Guava's AggregateFuture, the future that combines several inputs over AggregateFutureState.
package future;

public abstract class AggregateFuture extends AbstractFuture {
    protected AggregateFuture(int remainingFutures) {
        this.I = remainingFutures;
    }
}
