// Stand-in for a library continuation (kind 0) that hands a finished Bolts task to a FutureCallback.
package tasks;

import callbacks.FutureCallback;

public final class ResultListener {
    private final FutureCallback callback;
    private final int kind;

    public ResultListener(FutureCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void onResult(TaskResult task) {
        if (task.isCancelled())
            callback.onCancelled();
        else if (task.getError() != null)
            callback.onFailure(task.getError());
        else
            callback.onSuccess(task.getResult());
    }
}
