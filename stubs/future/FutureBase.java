// Stand-in for Guava's trusted AbstractFuture base of its internal futures.
package future;

public abstract class FutureBase extends TrustedFuture {
    protected FutureBase() {
    }
}
