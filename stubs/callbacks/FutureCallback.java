// Stand-in for a library callback told how an asynchronous task ended.
package callbacks;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Exception error);

    void onCancelled();
}
