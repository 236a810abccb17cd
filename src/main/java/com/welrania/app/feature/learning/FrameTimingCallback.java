package com.welrania.app.feature.learning;

import android.view.Choreographer;

/**
 * The frame loop of a spring settle: each frame advances the curl simulation by the frame time,
 * pushes the new shape to the page view and draws it; when the simulation comes to rest the
 * settle is finished. A replaced or answered reply stops the loop.
 */
public final class FrameTimingCallback implements Choreographer.FrameCallback {
    public final AnimationTarget owner;
    public final PendingResult token;
    public final jl.s lastFrameTime;
    public final jl.p_2 running;
    public final boolean sameDirection;

    public FrameTimingCallback(AnimationTarget owner, PendingResult token, jl.s lastFrameTime, jl.p_2 running, boolean sameDirection) {
        this.owner = owner;
        this.token = token;
        this.lastFrameTime = lastFrameTime;
        this.running = running;
        this.sameDirection = sameDirection;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        AnimationTarget owner = this.owner;
        if (owner.pendingReply != token || !token.finished) {
            return;
        }
        long last = lastFrameTime.x;
        lastFrameTime.x = frameTimeNanos;
        // The first frame only records its time; later frames advance by at most one 30 Hz frame.
        if (last != 0L && running.x) {
            double seconds = Math.min((frameTimeNanos - last) / 1.0E9, 1.0 / 30.0);
            running.x = owner.physics.advancePage(seconds);
            owner.applyFlipFrame();
        }
        NativePaperView view = owner.pageView;
        if (running.x && !owner.physicsSettled && view != null) {
            view.renderFrame(owner.progress, owner.speed, error -> {
                if (owner.pendingReply == token && token.finished) {
                    if (error != null) {
                        String message = ((Exception) error).getMessage();
                        owner.failAll(message == null ? "Native animation frame failed" : message);
                    } else {
                        doFrame(System.nanoTime());
                    }
                }
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        owner.finishSettle();
    }
}
