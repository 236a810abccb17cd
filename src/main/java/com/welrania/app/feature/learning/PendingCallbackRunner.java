/*
 * Runs a deferred il.a_2 action only if the shared PendingResult is already finished when the
 * runnable executes. Otherwise the runnable does nothing, and this runnable never invokes the
 * action later.
 */
package com.welrania.app.feature.learning;

public final class PendingCallbackRunner implements Runnable {

    public final int kind;

    public final PendingResult state;

    public final il.a_2 action;

    public PendingCallbackRunner(final PendingResult state, final il.a_2 action, final int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final void run() {
        // All three branches perform the same check and call, so kind does not change the outcome.
        switch (this.kind) {
            default: {
                if (this.state.finished) {
                    this.action.invoke();
                }
                return;
            }
            case 1: {
                if (this.state.finished) {
                    this.action.invoke();
                }
                return;
            }
            case 0: {
                if (this.state.finished) {
                    this.action.invoke();
                }
                return;
            }
        }
    }
}
