// Stand-in for an obfuscated copy of Guava's TrustedListenableFutureTask: a future that runs its task when run() is called.
package future;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class TaskFuture<V> extends AbstractFuture<V> implements Runnable {
    public volatile TaskBody task;

    @Override
    public void run() {
        TaskBody localTask = task;
        if (localTask != null) {
            localTask.run();
        }
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        task = null;
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
