// Stand-in for a future's completion callback (success value or failure).
package futures;

public interface FutureCallback<V> {
    void onSuccess(V result);

    void failPendingCallback(Throwable t);
}
