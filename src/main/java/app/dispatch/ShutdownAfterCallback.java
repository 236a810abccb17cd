/*
 * Wraps a loader callback so that the executor it ran on is shut down once a result arrives,
 * whether that result is a success or a failure.
 */
package app.dispatch;

import app.emoji.EmojiMetadata;
import app.tasks.LoaderCallback;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards each result to the delegate, then shuts the executor down. */
public final class ShutdownAfterCallback extends LoaderCallback {
    public final LoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(LoaderCallback loaderCallback, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = loaderCallback;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable th) {
        // The finally shuts the executor down even when the delegate throws, and the delegate's
        // exception still propagates afterwards. Tasks already queued still run, because
        // ThreadPoolExecutor.shutdown only refuses new submissions.
        try {
            this.delegate.onFailed(th);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(EmojiMetadata metadata) {
        try {
            this.delegate.onLoaded(metadata);
        } finally {
            this.executor.shutdown();
        }
    }
}
