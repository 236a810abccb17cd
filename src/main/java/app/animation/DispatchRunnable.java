/*
 * Runs one of many unrelated actions chosen by the kind passed at construction, casting target to
 * the type that kind expects, so each caller must pair the two correctly or run fails with a
 * ClassCastException. Kind 0 is the per-frame spring step for ChoreographerAnimationHandler: it
 * advances registered AnimationCallbacks, fires end listeners for springs that settle, prunes
 * finished callbacks and reposts itself through FrameCallbackDispatcher while any remain. The
 * other kinds drive side-sheet settling, soft keyboard display, lifecycle dispatch, emoji font
 * loading, session expiry, request completion, loader shutdown, a countdown, fragment transition
 * notices and fragment state restore.
 */
package app.animation;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import activity.ReadyNotifier;
import activity.RunnableHolder;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.updates.loader.BackgroundLoader;

import binary.MetadataParser;

import calls.ClientCall;

import collections.CompactMap;

import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.fabric.mounting.SurfaceMountingManager;
import com.facebook.react.modules.devloading.DevLoadingModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.d1_2;
import com.facebook.react.uimanager.e1_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.welrania.app.feature.learning.ReaderShellView;
import com.welrania.app.feature.learning.ReaderWebController;
import com.welrania.app.feature.learning.WorkDispatchTask;
import com.swmansion.reanimated.Utils;
import com.swmansion.worklets.AndroidUIScheduler;

import drag.DragHelper;

import emoji.CacheEntry;

import events.ListenerEvent;

import fonts.FontQueryResult;

import fragments.BatchEntry;
import fragments.ChildHost;
import fragments.FragmentCoordinator;
import fragments.HostedFragment;
import fragments.OperationListener;
import fragments.OperationRunner;
import fragments.TransitionBatch;

import functions.PendingAction;

import loading.LoadCallback;

import metadata.MetadataRepository;

import refs.ObjectRef;

import session.SessionMonitor;
import session.SessionState;

import sheets.SettleTracker;

import support.FileMapping;

import sync.PendingCounter;

import tasks.Completion;
import tasks.PendingRequest;
import tasks.RequestListener;

import text.TraceNames;

import transition.SeekState;
import transition.SpringEndListener;
import transition.TransitionEvents;
import transition.TransitionGroup;
import transition.TransitionNode;

import typefaces.TypefaceFactory;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and so also fixes the type target must have.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its type is not checked before the cast.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChoreographerAnimationHandler handler = (ChoreographerAnimationHandler) ((ChoreographerAnimationHandler) this.target).frameClock.owner;
                // frameTime is stored as each callback's lastFrameTime, while currentTime is
                // compared against delayed start times; both use the uptimeMillis base.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = handler.animationCallbacks;
                long currentTime = SystemClock.uptimeMillis();
                // Iterates by index over the live list. Finished callbacks are set to null below
                // rather than removed, so indexes stay valid during the pass and null slots are
                // skipped.
                for (int index = 0; index < callbacks.size(); index++) {
                    AnimationCallback animationCallback = (AnimationCallback) callbacks.get(index);
                    if (animationCallback == null) {
                        continue;
                    }
                    CompactMap delayedCallbacks = handler.delayedCallbacks;
                    Long startTime = (Long) delayedCallbacks.get(animationCallback);
                    if (startTime != null) {
                        // Still waiting for its start delay
                        if (startTime >= currentTime) {
                            continue;
                        }
                        delayedCallbacks.remove(animationCallback);
                    }
                    long lastFrameTime = animationCallback.lastFrameTime;
                    // A zero lastFrameTime marks the first frame after a start or after a finish:
                    // the time is recorded and the current value applied without advancing the
                    // spring, so the first real delta is measured between two frames.
                    if (lastFrameTime == 0L) {
                        animationCallback.lastFrameTime = frameTime;
                        animationCallback.setPropertyValue(animationCallback.value);
                        continue;
                    }
                    animationCallback.lastFrameTime = frameTime;
                    float durationScale = AnimationCallback.getInstance().durationScale;
                    // Elapsed time is divided by the system duration scale: a 16 ms frame with
                    // scale 0.5 gives deltaTime 32. A scale of 0 means animations are off, and the
                    // delta becomes Integer.MAX_VALUE, a single very large step.
                    long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                    boolean finished;
                    // An end request skips the physics: any pending target is applied first, then
                    // the value jumps to the final position with zero velocity and the callback
                    // counts as finished this frame.
                    if (animationCallback.endRequested) {
                        float pendingPosition = animationCallback.pendingPosition;
                        // Float.MAX_VALUE is the sentinel for no pending target position.
                        if (pendingPosition != Float.MAX_VALUE) {
                            animationCallback.spring.finalPosition = pendingPosition;
                            animationCallback.pendingPosition = Float.MAX_VALUE;
                        }
                        animationCallback.value = (float) animationCallback.spring.finalPosition;
                        animationCallback.velocity = 0.0f;
                        animationCallback.endRequested = false;
                        finished = true;
                    } else {
                        if (animationCallback.pendingPosition != Float.MAX_VALUE) {
                            // Advance half the frame towards the old target, then half towards the new one
                            SpringForce springForce = animationCallback.spring;
                            // With deltaTime 32 each half is 16 ms. The second half starts from
                            // the position and velocity the first half produced, so motion stays
                            // continuous across the change of target.
                            long halfDelta = deltaTime / 2L;
                            PositionVelocity advance = springForce.advance((double) animationCallback.value, (double) animationCallback.velocity, halfDelta);
                            SpringForce springForce2 = animationCallback.spring;
                            springForce2.finalPosition = animationCallback.pendingPosition;
                            animationCallback.pendingPosition = Float.MAX_VALUE;
                            PositionVelocity advance2 = springForce2.advance((double) advance.position, (double) advance.velocity, halfDelta);
                            animationCallback.value = advance2.position;
                            animationCallback.velocity = advance2.velocity;
                        } else {
                            PositionVelocity advance3 = animationCallback.spring.advance((double) animationCallback.value, (double) animationCallback.velocity, deltaTime);
                            animationCallback.value = advance3.position;
                            animationCallback.velocity = advance3.velocity;
                        }
                        // The result is held within minValue and maxValue before the settle test.
                        animationCallback.value = Math.max(animationCallback.value, animationCallback.minValue);
                        animationCallback.value = Math.min(animationCallback.value, animationCallback.maxValue);
                        SpringForce spring = animationCallback.spring;
                        // The spring settles only when speed and distance to the final position
                        // are both below their thresholds. It then snaps exactly onto the final
                        // position with zero velocity, so the last applied value has no residual
                        // offset.
                        if (Math.abs(animationCallback.velocity) < spring.velocityThreshold
                                && Math.abs(animationCallback.value - (float) spring.finalPosition) < spring.valueThreshold) {
                            animationCallback.value = (float) animationCallback.spring.finalPosition;
                            animationCallback.velocity = 0.0f;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    // Clamped again after both branches, so the end-requested path is also held in
                    // range before setPropertyValue.
                    animationCallback.value = Math.min(animationCallback.value, animationCallback.maxValue);
                    animationCallback.value = Math.max(animationCallback.value, animationCallback.minValue);
                    animationCallback.setPropertyValue(animationCallback.value);
                    // Unfinished callbacks stop here and are advanced again on the next frame.
                    if (!finished) {
                        continue;
                    }
                    ArrayList endListeners = animationCallback.endListeners;
                    // Finishing clears running and drops any delayed start. It nulls the
                    // callback's slot in the shared list and sets hasPendingRemoval so the slot is
                    // removed after the loop. Resetting lastFrameTime to 0 makes a later restart
                    // begin with the first-frame step.
                    animationCallback.running = false;
                    ChoreographerAnimationHandler instance = AnimationCallback.getInstance();
                    instance.delayedCallbacks.remove(animationCallback);
                    ArrayList instanceCallbacks = instance.animationCallbacks;
                    int indexOf = instanceCallbacks.indexOf(animationCallback);
                    if (indexOf >= 0) {
                        instanceCallbacks.set(indexOf, null);
                        instance.hasPendingRemoval = true;
                    }
                    animationCallback.lastFrameTime = 0L;
                    animationCallback.startValueSet = false;
                    for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                        if (endListeners.get(listenerIndex) != null) {
                            SpringEndListener endListener = (SpringEndListener) endListeners.get(listenerIndex);
                            float endValue = animationCallback.value;
                            SeekState seekState = endListener.controller;
                            ListenerEvent endEvent = TransitionEvents.END;
                            TransitionGroup transition = seekState.transition;
                            // An end value below 1.0 winds the seekable transition: the first
                            // child's cloneParent is detached, play time moves from the current
                            // seek position to totalDuration, the reset action runs, animators are
                            // cleared and END goes to the detached cloneParent with true.
                            // Otherwise END goes to the transition itself with false.
                            if (((double) endValue) < 1.0d) {
                                long totalDuration = transition.totalDuration;
                                TransitionNode child = transition.getChildAt(0);
                                TransitionNode cloneParent = child.cloneParent;
                                child.cloneParent = null;
                                transition.setPlayTime(-1L, seekState.currentPlayTime);
                                transition.setPlayTime(totalDuration, -1L);
                                seekState.currentPlayTime = totalDuration;
                                Runnable resetAction = seekState.resetAction;
                                if (resetAction != null) {
                                    resetAction.run();
                                }
                                transition.animators.clear();
                                if (cloneParent != null) {
                                    cloneParent.notifyListeners(cloneParent, endEvent, true);
                                }
                            } else {
                                transition.notifyListeners(transition, endEvent, false);
                            }
                        }
                    }
                    // Walking backwards lets remove(size) run without skipping the entry that
                    // would shift into the removed slot.
                    for (int size = endListeners.size() - 1; size >= 0; size--) {
                        if (endListeners.get(size) == null) {
                            endListeners.remove(size);
                        }
                    }
                }
                // Null slots left by finished callbacks are removed here, after the pass, from
                // back to front. When the list empties on API 33 and above, the duration-scale
                // listener registered by addCallback is dropped.
                if (handler.hasPendingRemoval) {
                    for (int size2 = callbacks.size() - 1; size2 >= 0; size2--) {
                        if (callbacks.get(size2) == null) {
                            callbacks.remove(size2);
                        }
                    }
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.durationScaleHelper.unregister();
                    }
                    handler.hasPendingRemoval = false;
                }
                // The frame loop continues only while callbacks remain; once the list is empty,
                // addCallback restarts it with the next added callback.
                if (callbacks.size() > 0) {
                    ((Choreographer) handler.choreographerWrapper.primary).postFrameCallback(new FrameCallbackDispatcher(0, handler.frameRunnable));
                }
                break;
            case 1:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // pending is cleared before acting so a new settle step can be queued; while the
                // drag helper still reports settling, the next step is scheduled toward the same
                // targetState.
                settleTracker.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.continueSettlingToState(settleTracker.targetState);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(settleTracker.targetState);
                    break;
                }
                break;
            case 2:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 3:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // The served ProcessLifecycleOwner keeps its counters private; its two dispatch
                // steps send ON_PAUSE once nothing is resumed, then ON_STOP once nothing is
                // started and the pause was sent.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                break;
            case 4:
                CacheEntry cacheEntry = (CacheEntry) this.target;
                // With no callback nobody waits for the result, so the font is not fetched at all.
                synchronized (cacheEntry.lock) {
                    if (cacheEntry.callback == null) {
                        return;
                    }
                }
                try {
                    FontQueryResult fontResult = cacheEntry.fetchFont();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (cacheEntry.lock) {
                        }
                    }
                    // Any non-zero result code is thrown as a RuntimeException and reaches the
                    // outer catch, which reports it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepository repository;
                    try {
                        // Trace sections nest. The outer buildTypeface section is closed in the
                        // catch before rethrowing, or after the try on success; the inner ones
                        // close in their own finally blocks, so sections stay balanced on both
                        // paths.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = cacheEntry.context;
                        FontQueryResult[] fonts = new FontQueryResult[]{fontResult};
                        Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.k(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FileMapping.map(cacheEntry.context, fontResult.uri);
                        // A missing mapped file or a missing typeface aborts the build, since the
                        // MetadataRepository is built from both the typeface and the parsed
                        // buffer.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repository = new MetadataRepository(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } catch (Throwable buildFailure) {
                        Trace.endSection();
                        throw buildFailure;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // meanwhile; cleanUp runs after delivery on both the success and the failure
                    // path.
                    synchronized (cacheEntry.lock) {
                        LoadCallback loadCallback = cacheEntry.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(repository);
                        }
                    }
                    cacheEntry.cleanUp();
                    return;
                } catch (Throwable failure) {
                    synchronized (cacheEntry.lock) {
                        LoadCallback failureCallback = cacheEntry.callback;
                        if (failureCallback != null) {
                            failureCallback.onFailed(failure);
                        }
                    }
                    cacheEntry.cleanUp();
                    return;
                }
            case 5:
                SessionMonitor sessionMonitor = (SessionMonitor) this.target;
                // 300000 ms is five minutes: once that much has accumulated, the shared session
                // state is marked expired and the counter restarts from zero.
                if (sessionMonitor.elapsedMillis >= 300000L) {
                    ((SessionState) sessionMonitor.stateHolder.value).expired = true;
                    sessionMonitor.elapsedMillis = 0L;
                    break;
                }
                break;
            case 6:
                DevLoadingModule.b((DevLoadingModule) this.target);
                break;
            case 7:
                PendingRequest pendingRequest = (PendingRequest) this.target;
                // done guards against a second run: the listener is told the stored result at most
                // once, and the request is removed from its owner's pendingRequests.
                if (!pendingRequest.done) {
                    RequestListener requestListener = pendingRequest.listener;
                    if (requestListener != null) {
                        requestListener.onComplete(pendingRequest.result);
                    }
                    pendingRequest.owner.pendingRequests.remove(pendingRequest);
                    pendingRequest.done = true;
                }
                break;
            case 8:
                ((Completion) this.target).complete(null);
                break;
            case 9:
                shutDownLoader();
                break;
            case 10:
                SurfaceMountingManager.b((SurfaceMountingManager) this.target);
                break;
            case 11:
                ((d1_2) this.target).invoke();
                break;
            case 12:
                ((d1_2) this.target).invoke();
                break;
            case 13:
                ((e1_2) this.target).invoke();
                break;
            case 14:
                ((WebView) this.target).destroy();
                break;
            case 15:
                ((WorkDispatchTask) this.target).invoke();
                break;
            case 16:
                ((ReaderWebController) this.target).reportError("shell_timeout", "ReaderShellFailed", null);
                break;
            case 17:
                ReaderShellView readerBridge = (ReaderShellView) this.target;
                // If the receiver was never registered, the web side gets an error message saying
                // the reader web view is unsupported; otherwise nothing happens.
                if (!readerBridge.receiverRegistered) {
                    readerBridge.emitToWeb("{\"type\":\"error\",\"value\":{\"code\":\"ReaderWebViewUnsupported\"}}");
                    break;
                }
                break;
            case 18:
                Utils.a((Runnable[]) this.target);
                break;
            case 19:
                AndroidUIScheduler.a((AndroidUIScheduler) this.target);
                break;
            case 20:
                MessageQueueThreadImpl.Companion.a((SimpleSettableFuture) this.target);
                break;
            case 21:
                ((UIManagerModule) this.target).getUIImplementation();
                break;
            case 22:
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                // The runnable runs once and its slot is cleared afterwards, so a second run of
                // this kind does nothing; if the runnable throws, the slot keeps it.
                Runnable pendingRunnable = runnableHolder.runnable;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    runnableHolder.runnable = null;
                    break;
                }
                break;
            case 23:
                ReadyNotifier.notifyReady((ReadyNotifier) this.target);
                break;
            case 24:
                countDown();
                break;
            case 25:
                ((ClientCall) this.target).cancel();
                break;
            case 26:
                ObjectRef objectRef = (ObjectRef) this.target;
                // element may be null, and then nothing runs.
                PendingAction pendingAction = (PendingAction) objectRef.element;
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                break;
            case 27:
                OperationRunner.executeAll(4, (ArrayList) this.target);
                break;
            case 28:
                TransitionBatch batch = (TransitionBatch) this.target;
                // Logs only when FragmentCoordinator.isLoggingEnabled(2) holds, then tells each
                // entry's operation that this batch's transitions are done.
                if (FragmentCoordinator.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                for (BatchEntry entry : (ArrayList<BatchEntry>) batch.entries) {
                    ((OperationListener) entry.operation).onTransitionsCompleted(batch);
                }
                break;
            default:
                // Every kind above 28, or below 0, lands here: the fragment's saved Bundle goes to
                // the child host's state restorer and is then dropped, so it is restored only
                // once.
                HostedFragment fragment = (HostedFragment) this.target;
                ChildHost childHost = fragment.childHost;
                Bundle savedState = fragment.savedState;
                childHost.stateRestorer.restoreState(savedState);
                fragment.savedState = null;
                break;
        }
    }

    /**
     * Marks the loader as stopping, and only on the first such call, if the loader is ready,
     * delivers a null result. It then sets stopping again and ends the handler thread with
     * quitSafely, which lets messages already due run first. Every step holds the loader's
     * monitor, which Java lets the same thread reenter.
     */
    private final void shutDownLoader() {
        BackgroundLoader loader = (BackgroundLoader) this.target;
        synchronized (loader) {
            if (!loader.stopping) {
                loader.stopping = true;
                synchronized (loader) {
                    if (loader.ready && loader.stopping) {
                        loader.deliver(null);
                    }
                }
            }
            synchronized (loader) {
                loader.stopping = true;
                loader.handlerThread.quitSafely();
            }
        }
    }

    /**
     * Decrements remaining under the lock unless closed. Above zero it waits for more calls,
     * exactly zero calls finish, and below zero records an IllegalStateException in error instead.
     * Example: remaining 2 needs two calls to finish, and a third call drives it to -1 and sets
     * error.
     */
    private final void countDown() {
        PendingCounter counter = (PendingCounter) this.target;
        synchronized (counter.lock) {
            if (!counter.closed) {
                long remaining = counter.remaining -= 1L;
                if (remaining > 0L) {
                    return;
                }
                if (remaining < 0L) {
                    IllegalStateException illegalStateException = new IllegalStateException();
                    synchronized (counter.lock) {
                        counter.error = illegalStateException;
                    }
                    return;
                }
                counter.finish();
            }
        }
    }
}
