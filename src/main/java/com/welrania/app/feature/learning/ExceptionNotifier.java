/*
 * Runs a captured exception through the owning NativePaperView's onFailure callback when posted,
 * and does nothing if no callback is set. Both kind branches do the same thing, so kind does not
 * change the outcome.
 */
package com.welrania.app.feature.learning;

import kotlin.jvm.functions.Function1;

public final class ExceptionNotifier implements Runnable {
    public final int kind;
    public final NativePaperView owner;
    public final Exception error;

    public ExceptionNotifier(NativePaperView nativePaperView, Exception exc, int i) {
        this.kind = i;
        this.owner = nativePaperView;
        this.error = exc;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The callback is read when run executes, not when the notifier is built, so
                // whatever callback is set at that moment receives the error.
                Function1 function1 = this.owner.onFailure;
                if (function1 != null) {
                    function1.invoke(this.error);
                }
                return;
            }
            default: {
                Function1 function12 = this.owner.onFailure;
                if (function12 != null) {
                    function12.invoke(this.error);
                }
                return;
            }
        }
    }
}
