// Stand-in for Play services' task behind a TaskCompletionSource (Google Play services host): completed once.
package tasks;

public class SourceTask extends TaskResult {
    public void setResult(Object value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception error) {
        if (!trySetError(error)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
