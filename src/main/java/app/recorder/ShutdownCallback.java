/*
 * Wraps a LoadCallback so that the given executor is shut down once the wrapped callback has
 * handled either outcome, success or failure.
 */
package app.recorder;

import app.loading.LoadCallback;
import app.model.MetadataRepository;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownCallback extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable th) {
        try {
            this.callback.onFailed(th);
        } finally {
            // In finally, so the executor is shut down even when onFailed throws; that exception
            // then still propagates.
            this.executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(MetadataRepository repository) {
        try {
            this.callback.onLoaded(repository);
        } finally {
            this.executor.shutdown();
        }
    }
}
