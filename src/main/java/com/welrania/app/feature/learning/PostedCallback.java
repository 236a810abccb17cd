package com.welrania.app.feature.learning;

import actions.PendingAction;

/**
 * Runs a native-paper step posted to the next frame (kinds 0 and 2) or to the controller's
 * handler (kind 1), only while its reply is still open; a step that throws answers the reply
 * with its message.
 */
public final class PostedCallback implements Runnable {
    public final PendingResult callback;
    public final PendingAction task;
    public final int kind;

    public PostedCallback(PendingResult callback, PendingAction task, int kind) {
        this.callback = callback;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!callback.finished) {
            return;
        }
        try {
            task.invoke();
        } catch (Exception e) {
            String message = e.getMessage();
            callback.fail(message == null ? "Native paper step failed" : message);
        }
    }
}
