// Stand-in for an obfuscated copy of Guava's TrustedFutureInterruptibleAsyncTask: runs the callable once and completes the future with the future it returns.
package future;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskBody implements Runnable {
    public final TaskFuture future;
    public final ListenableCallable callable;

    public TaskBody(TaskFuture future, ListenableCallable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        try {
            ListenableFuture result = callable.call();
            if (result == null) {
                throw new NullPointerException("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? " + callable);
            }
            future.setFuture(result);
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
