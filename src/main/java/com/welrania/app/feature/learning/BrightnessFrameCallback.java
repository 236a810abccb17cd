/*
 * Steps a settle animation on the owner AnimationTarget one Choreographer frame at a time. A frame
 * acts only while the owner's pendingReply is still this callback's token and that token is
 * finished; any other frame is ignored. Elapsed frame time builds up in progress, and its ratio to
 * the duration, capped at 1, is passed with target and targetProgress to a0.a_2.d to set the
 * owner's progress. Below 1 the page view renders the next frame with a DispatchFunction holding
 * owner, token and this; at 1 the owner's finishSettle runs.
 */
package com.welrania.app.feature.learning;

import android.view.Choreographer;

import app.callbacks.DispatchFunction;

public final class BrightnessFrameCallback implements Choreographer.FrameCallback {
    public final AnimationTarget owner;
    public final PendingResult token;
    public final jl.s lastFrameTime;
    public final jl.q_2 progress;
    public final float durationMs;
    public final float target;

    public BrightnessFrameCallback(AnimationTarget nativePaperController, PendingResult pendingResult, jl.s lastFrameTime, jl.q_2 progress, float f10, float f11) {
        this.owner = nativePaperController;
        this.token = pendingResult;
        this.lastFrameTime = lastFrameTime;
        this.progress = progress;
        this.durationMs = f10;
        this.target = f11;
    }

    @Override
    public final void doFrame(long j) {
        PendingResult pendingResult = this.owner.pendingReply;
        PendingResult pendingResult2 = this.token;
        if (pendingResult == pendingResult2 && pendingResult2.finished) {
            long j10 = this.lastFrameTime.x;
            // A zero lastFrameTime marks the first frame, which only records the timestamp and
            // adds no time.
            if (j10 != 0L) {
                jl.q_2 progress = this.progress;
                float elapsed = progress.x;
                // Each frame adds at most one 60 Hz frame of time
                progress.x = a.a_2.j((j - j10) / 1.0E6f, 0.0f, 16.666666f) + elapsed;
            }
            this.lastFrameTime.x = j;
            // Once the owner is completed, the duration is cut to at most 100 ms. With durationMs
            // 400 and 50 ms built up, the ratio becomes 0.5 instead of 0.125.
            float f10 = this.owner.completed ? Math.min(this.durationMs, 100.0f) : this.durationMs;
            float f11 = this.progress.x / f10;
            if (f11 > 1.0f) {
                f11 = 1.0f;
            }
            AnimationTarget nativePaperController = this.owner;
            float start = this.target;
            float value = nativePaperController.progress = a0.a_2.d(nativePaperController.targetProgress, start, f11, start);
            if (f11 < 1.0f) {
                NativePaperView nativePaperView = nativePaperController.pageView;
                if (nativePaperView != null) {
                    nativePaperView.renderFrame(value, nativePaperController.speed, new DispatchFunction(1, nativePaperController, this.token, this));
                    return;
                }
            } else {
                nativePaperController.finishSettle();
            }
        }
    }
}
