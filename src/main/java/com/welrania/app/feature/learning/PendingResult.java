/*
 * Represents one native reply that settles at most once. On construction it joins the reader's
 * pending list and arms a 3-second timeout on the reader's handler. succeed or fail then cancels
 * the timeout, leaves the list and invokes the callback with either a JSON object or an error
 * message.
 */
package com.welrania.app.feature.learning;

import app.dispatch.TaskRunnable;

import org.json.JSONObject;

public final class PendingResult {
    public final NativeCallback callback;
    public final AnimationTarget reader;
    /**
     * true means unsettled; the first settle sets it false, and later succeed or fail calls return
     * early.
     */
    public volatile boolean finished = true;
    public final TaskRunnable timeout;

    public PendingResult(AnimationTarget animationTarget, NativeCallback nativeCallback) {
        this.reader = animationTarget;
        this.callback = nativeCallback;
        this.timeout = new TaskRunnable(10, this, animationTarget);
        animationTarget.pendingReplies.add(this);
        animationTarget.handler.postDelayed(this.timeout, 3000L);
    }

    public static void succeedEmpty(PendingResult pendingResult) {
        pendingResult.succeed(new JSONObject());
    }

    public final void fail(String str) {
        jl.i_2.f("message", str);
        if (!this.finished) {
            return;
        }
        this.finished = false;
        // The timeout and the list entry are removed before the callback, so a callback that
        // starts new work sees a clean state.
        this.reader.handler.removeCallbacks(this.timeout);
        this.reader.pendingReplies.remove(this);
        this.callback.invoke(null, str);
    }

    public final void succeed(JSONObject jSONObject) {
        if (!this.finished) {
            return;
        }
        this.finished = false;
        this.reader.handler.removeCallbacks(this.timeout);
        this.reader.pendingReplies.remove(this);
        this.callback.invoke(jSONObject, null);
    }
}
