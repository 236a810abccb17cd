// Stand-in for a library sink told the result or the failure of a callable.
package executors;

public interface TaskBridge {
    void onSuccess(Object result);

    void onError(Exception error);
}
