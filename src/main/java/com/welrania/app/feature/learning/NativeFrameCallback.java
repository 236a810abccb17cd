/*
 * Reacts to the outcome of a native frame step, given as an Exception or null, and settles a
 * PendingResult for an AnimationTarget. Kind 0 finishes a cover and kind 1 finishes page
 * preparation; both do something only while the result is still open. Any other kind handles the
 * final frame. Failures go to failAll with the exception message or a fixed fallback text.
 * Successes either reply directly or post a PostRunnable onto the web view's next animation frame,
 * which chains the next step.
 */
package com.welrania.app.feature.learning;

import android.view.View;

import callbacks.FocusCallback;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class NativeFrameCallback implements Function1 {
    public final int kind;
    public final PendingResult state;
    public final AnimationTarget reader;

    public NativeFrameCallback(int i, PendingResult pendingResult, AnimationTarget animationTarget) {
        this.kind = i;
        this.state = pendingResult;
        this.reader = animationTarget;
    }

    /**
     * This constructor fixes the kind at 2, so the callback always takes the default branch.
     */
    public NativeFrameCallback(AnimationTarget animationTarget, PendingResult pendingResult) {
        this.kind = 2;
        this.reader = animationTarget;
        this.state = pendingResult;
    }

    @Override
    public final Object invoke(Object obj) {
        // JSONObject.put declares a checked exception; it is rethrown unchanged.
        try {
            final String message;
            switch (this.kind) {
                case 0: {
                    PendingResult result = this.state;
                    AnimationTarget target = this.reader;
                    Exception exception = (Exception) obj;
                    // finished stays true until the result is settled, so a reply that has already
                    // timed out or failed makes this branch a no-op.
                    if (result.finished) {
                        if (exception != null) {
                            message = exception.getMessage();
                            target.failAll(message == null ? "Native cover failed" : message);
                        } else {
                            View view = target.pageView;
                            if (view != null) {
                                view.setAlpha(1.0f);
                            }
                            // The follow-up step waits for the next animation frame, which comes
                            // after the restored alpha takes effect.
                            target.webView.postOnAnimation(new PostRunnable(target, result, new FocusCallback(5, result), 0));
                        }
                    }
                    return tk.y_2.a;
                }
                case 1: {
                    PendingResult result = this.state;
                    AnimationTarget target = this.reader;
                    Exception exception = (Exception) obj;
                    if (result.finished) {
                        if (exception != null) {
                            message = exception.getMessage();
                            target.failAll(message == null ? "Native pages not ready" : message);
                        } else if (!target.cancelled) {
                            target.active = true;
                            // Input is enabled only when flips are not locked.
                            target.inputEnabled = !target.lockedFlip;
                            View view = target.pageView;
                            if (view != null) {
                                view.setAlpha(1.0f);
                            }
                            // blocked is true while a finger is down, so a touch that began before
                            // this reply moves progress to the current finger position at once.
                            if (target.deferredFlip && target.blocked) {
                                target.updateProgressFromTouch();
                                target.scheduleRedraw();
                            }
                            // The reply reports whether touch tracking is on for this page.
                            JSONObject put = new JSONObject().put("touchTracked", target.deferredFlip);
                            jl.i_2.e("put(...)", put);
                            result.succeed(put);
                        } else {
                            target.active = true;
                            target.inputEnabled = false;
                            JSONObject put = new JSONObject().put("touchTracked", false);
                            jl.i_2.e("put(...)", put);
                            result.succeed(put);
                        }
                    }
                    return tk.y_2.a;
                }
                default: {
                    AnimationTarget target = this.reader;
                    PendingResult result = this.state;
                    Exception exception = (Exception) obj;
                    if (exception != null) {
                        message = exception.getMessage();
                        target.failAll(message == null ? "Native final frame failed" : message);
                    } else {
                        // The final-frame export runs as an ExportTask chained through
                        // PostRunnable on the next animation frame.
                        target.webView.postOnAnimation(new PostRunnable(target, result, new ExportTask(4, target, result, null), 0));
                    }
                    return tk.y_2.a;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass through without a throws clause; the
     * method never returns normally, so the caller's throw exists only for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
