// Stand-in for Guava's TrustedListenableFutureTask: a RunnableFuture completed by running its Callable.
package future;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public class ListenableFutureTask extends TrustedFuture implements RunnableFuture {
    private volatile Callable callable;
    private volatile Thread runner;

    public ListenableFutureTask(Callable callable) {
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public void run() {
        Callable task = callable;
        if (task == null || isDone()) {
            return;
        }
        // Nothing here stops two concurrent calls of run from both calling the callable, where
        // Guava's task claims the runner thread by compare-and-set so only one runs.
        runner = Thread.currentThread();
        try {
            Object result;
            try {
                result = task.call();
            } catch (Throwable t) {
                setException(t);
                return;
            }
            set(result);
        } finally {
            runner = null;
        }
    }

    @Override
    protected void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        callable = null;
    }

    @Override
    protected String pendingToString() {
        Callable task = callable;
        return task != null ? "task=[" + task + "]" : super.pendingToString();
    }
}
