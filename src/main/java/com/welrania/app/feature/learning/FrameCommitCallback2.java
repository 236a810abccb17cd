package com.welrania.app.feature.learning;

import android.webkit.WebView;

import actions.PendingAction;

/**
 * Runs a native-paper step once the WebView has committed the visual state asked for, as long as
 * the reply is still open; a step that throws fails every pending reply.
 */
public final class FrameCommitCallback2 extends WebView.VisualStateCallback {
    public final PendingResult reply;
    public final AnimationTarget target;
    public final PendingAction action;

    public FrameCommitCallback2(PendingResult reply, AnimationTarget target, PendingAction action) {
        this.reply = reply;
        this.target = target;
        this.action = action;
    }

    @Override
    public void onComplete(long requestId) {
        if (!reply.finished) {
            return;
        }
        try {
            action.invoke();
        } catch (Exception e) {
            String message = e.getMessage();
            target.failAll(message == null ? "Native paper failed" : message);
        }
    }
}
