/*
 * Runs the wrapped runnable inside a trace event named PreNativeTask.run, closing the event even
 * when the runnable throws.
 */
package app.task;

import org.chromium.base.TraceEvent;

public final class TracedRunnable implements Runnable {
    public final Runnable delegate;

    public TracedRunnable(Runnable delegate) { this.delegate = delegate; }

    @Override
    public final void run() {
        try (TraceEvent event = TraceEvent.a("PreNativeTask.run")) {
            delegate.run();
        }
    }
}
