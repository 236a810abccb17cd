// Stand-in for a queued result callback that can be failed.
package futures;

public interface PendingResult {
    void fail(Throwable t);
}
