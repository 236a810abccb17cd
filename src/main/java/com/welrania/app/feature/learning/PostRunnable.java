/*
 * Hops a callback and task onto an AnimationTarget's threads. Kind 1 posts a PostedCallback on the
 * target's handler, while 0 and every other value post it for the web view's next animation frame.
 * The kind reaches PostedCallback unchanged, except that values other than 0 and 1 become 2.
 */
package com.welrania.app.feature.learning;

import actions.PendingAction;

public final class PostRunnable implements Runnable {
    public final int kind;
    public final AnimationTarget owner;
    public final PendingResult callback;
    public final PendingAction task;

    public PostRunnable(AnimationTarget owner, PendingResult callback, PendingAction task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AnimationTarget nativePaperController = this.owner;
                // postOnAnimation defers the callback until the web view's next animation frame
                // instead of running it right away.
                nativePaperController.webView.postOnAnimation(new PostedCallback(this.callback, this.task, 0));
                break;
            case 1:
                AnimationTarget nativePaperController2 = this.owner;
                nativePaperController2.handler.post(new PostedCallback(this.callback, this.task, 1));
                break;
            default:
                AnimationTarget nativePaperController3 = this.owner;
                nativePaperController3.webView.postOnAnimation(new PostedCallback(this.callback, this.task, 2));
                break;
        }
    }
}
