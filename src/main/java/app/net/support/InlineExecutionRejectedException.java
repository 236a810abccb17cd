/*
 * Unchecked rejection raised when a request may not run inline on the caller's thread.
 */
package app.net.support;

import java.util.concurrent.RejectedExecutionException;

public final class InlineExecutionRejectedException extends RejectedExecutionException {
    public InlineExecutionRejectedException() {
        super("Inline execution is prohibited for this request");
    }
}
