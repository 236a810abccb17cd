// Stand-in for Guava's SettableFuture: an AbstractFuture completed from outside with set.
package future;

public final class FutureTask extends CancelableFuture {
    @Override
    public boolean set(Object result) {
        return super.set(result);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
