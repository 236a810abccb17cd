/*
 * Runs a stored a5.j_2 action on whichever thread executes this runnable: kind 0 passes it to
 * AppModule.invokeAction, and every other kind calls its invoke() directly.
 */
package com.welrania.app.feature.learning;

public final class ModuleActionRunnable implements Runnable {

    public final int kind;

    public final a5.j_2 action;

    public ModuleActionRunnable(final a5.j_2 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                this.action.invoke();
                return;
            }
            case 0: {
                AppModule.invokeAction(this.action);
                return;
            }
        }
    }
}
