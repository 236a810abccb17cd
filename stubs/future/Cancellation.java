// Stand-in for Guava's AbstractFuture.Cancellation outcome.
package future;

public final class Cancellation {
    public final boolean wasInterrupted;

    public Cancellation(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
