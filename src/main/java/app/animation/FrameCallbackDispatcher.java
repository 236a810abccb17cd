/*
 * Implements a Choreographer frame callback whose action is chosen by kind, with target cast to
 * the type that kind expects. Kind 0 just runs a Runnable, which is how the animation handler's
 * frame step is posted. Kind 1 schedules a profile write, kind 2 redraws a page animation, kind 3
 * runs a deferred validator action, and any other kind drains queued frame callbacks. Only the
 * draining branch uses the frame time.
 */
package app.animation;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.welrania.app.feature.learning.NativePaperView;
import com.welrania.app.feature.learning.AnimationTarget;

import java.util.ArrayDeque;
import java.util.Random;

import logging.LogHelper;

import profiling.AsyncHandlers;
import profiling.WriteProfileTask;

import scheduling.BooleanSupplier;

import support.DeferredAction;

import validation.RequestValidator;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    /**
     * The initializer is ignored; only the context is kept, and kind is fixed at 1.
     */
    public FrameCallbackDispatcher(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Handler handler;
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                Context context = (Context) this.target;
                if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and above the handler comes from AsyncHandlers; below that it is a
                    // plain Handler on the main looper.
                    handler = AsyncHandlers.create(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is always 1000, so the delay is 5000 plus a random 0 to 999
                // ms, and the write is posted 5000 to 5999 ms after this frame.
                handler.postDelayed(new WriteProfileTask(context, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 2:
                AnimationTarget animationTarget = (AnimationTarget) this.target;
                // redrawPending is cleared first so another frame can be requested; nothing is
                // drawn while inactive or while a reply is pending.
                animationTarget.redrawPending = false;
                if (animationTarget.active && animationTarget.pendingReply == null) {
                    if (animationTarget.flipEnabled) {
                        animationTarget.applyFlipFrame();
                    }
                    NativePaperView animationHelper = animationTarget.pageView;
                    if (animationHelper != null) {
                        NativePaperView.setProgress(animationHelper, animationTarget.progress, animationTarget.speed);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                RequestValidator requestValidator = (RequestValidator) this.target;
                // scheduled is cleared before invoking so the action can schedule another frame.
                requestValidator.scheduled = false;
                ((DeferredAction) requestValidator.frameAction).invoke();
                return;
            default:
                BooleanSupplier booleanSupplier = (BooleanSupplier) this.target;
                synchronized (booleanSupplier.callbackQueues) {
                    booleanSupplier.frameCallbackPosted = false;
                    // Each deque's size is read once, so callbacks queued while this loop runs
                    // wait for the next frame. frameCallbackPosted is cleared before draining, and
                    // updateFrameCallback runs last, still under the lock.
                    int length = booleanSupplier.callbackQueues.length;
                    for (int queueIndex = 0; queueIndex < length; queueIndex++) {
                        ArrayDeque deque = booleanSupplier.callbackQueues[queueIndex];
                        int size = deque.size();
                        for (int callbackIndex = 0; callbackIndex < size; callbackIndex++) {
                            Choreographer.FrameCallback callback = (Choreographer.FrameCallback) deque.pollFirst();
                            // A null poll is logged and does not lower totalCallbacks.
                            if (callback != null) {
                                callback.doFrame(frameTimeNanos);
                                booleanSupplier.totalCallbacks--;
                            } else {
                                LogHelper.warn("ReactNative", "Tried to execute non-existent frame callback");
                            }
                        }
                    }
                    booleanSupplier.updateFrameCallback();
                }
                return;
        }
    }

    public FrameCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
