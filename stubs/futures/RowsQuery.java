// Stand-in for Guava's AbstractFuture.Waiter: a thread blocked in get(), in the future's linked stack.
package futures;

public final class RowsQuery {
    public volatile Thread thread;
    public volatile RowsQuery next;

    public RowsQuery() {
        this.thread = Thread.currentThread();
    }

}
