package com.welrania.app.feature.learning;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds raw touch events on the reader into the current AnimationTarget, recording start and end
 * points and pushing flip progress while a deferred flip is tracked.
 */
public final class ReaderTouchListener implements View.OnTouchListener {
    public final ReaderShellView shell;

    public ReaderTouchListener(ReaderShellView readerShellView) {
        this.shell = readerShellView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NativeReader nativeReader = this.shell.nativeReader;
        if (nativeReader == null) {
            jl.i_2.l("nativeReader");
            throw null;
        }
        jl.i_2.c(motionEvent);
        AnimationTarget animationState = nativeReader.page;
        // With no page, touches are ignored.
        if (animationState == null) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // MotionEvent actions 0 to 3 are down, up, move and cancel.
        if (actionMasked == 0) {
            animationState.startX = motionEvent.getX();
            animationState.startY = motionEvent.getY();
            animationState.endX = motionEvent.getX();
            animationState.touchY = motionEvent.getY();
            animationState.blocked = true;
            // A touch that starts while a reply is still pending marks the target completed.
            if (animationState.pendingReply != null) {
                animationState.completed = true;
            }
        } else if (actionMasked == 1) {
            animationState.endX = motionEvent.getX();
            animationState.touchY = motionEvent.getY();
            // On lift, progress is updated one last time only if tracking was live and no reply is
            // pending; input is then disabled until re-enabled.
            if (animationState.active && animationState.inputEnabled && animationState.deferredFlip && animationState.pendingReply == null && animationState.blocked) {
                animationState.updateProgressFromTouch();
                animationState.scheduleRedraw();
            }
            animationState.blocked = false;
            animationState.inputEnabled = false;
        } else if (actionMasked == 2) {
            animationState.endX = motionEvent.getX();
            animationState.touchY = motionEvent.getY();
            // A second finger drops the blocked state, so later moves and the lift do not push
            // progress.
            if (motionEvent.getPointerCount() > 1) {
                animationState.blocked = false;
                return false;
            }
            if (!animationState.active || !animationState.inputEnabled || !animationState.deferredFlip || animationState.pendingReply != null) {
                return false;
            }
            animationState.updateProgressFromTouch();
            animationState.scheduleRedraw();
        } else if (actionMasked == 3) {
            animationState.blocked = false;
            animationState.inputEnabled = false;
        }
        // Returning false leaves every event unconsumed, so it still reaches the view.
        return false;
    }
}
