/*
 * Runs a Runnable as a future: a throwable from it becomes this future's failure and is then
 * rethrown to the caller of run.
 */
package future;

public final class RunnableTask extends FutureBase implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable runnable) {
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable e) {
            setException(e);
            throw e;
        }
    }
}
