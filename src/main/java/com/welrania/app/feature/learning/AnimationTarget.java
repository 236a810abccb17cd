/*
 * Drives a native page-turn overlay drawn above a WebView. dispatchCommand receives a
 * PageTurnCommand, routes it by its operation string, and answers it through a PendingResult,
 * usually with a JSON object carrying "ready" or "cancelled". A "capture" first goes through
 * ensurePopupReady, which creates or moves a PopupWindow holding a NativePaperView sized to the
 * command's region in pixels; enqueueCapture then records it in keyed collections until the
 * WebView's visual-state callback runs. "start", "move", "animate", "cancel" and "finish" drive
 * the turn progress, either directly or through the PageCurl simulation, whose mesh is written
 * into flipMatrix and pushed to the view. dispose and failAll tear the overlay down and clear the
 * shared capture state.
 */
package com.welrania.app.feature.learning;

import app.animated.SwitchCallback;
import app.animation.FrameCallbackDispatcher;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State is kept in public mutable fields because the helper tasks and frame callbacks built in
 * this class are handed this instance and read or change it from outside.
 */
public final class AnimationTarget {

    public final Activity activity;

    /**
     * Page-curl simulation used only when flipEnabled; its state decides whether drag velocities
     * are tracked and how a spring settle starts.
     */
    public final com.welrania.app.feature.learning.PageCurl physics;

    public final WebView webView;

    public final android.os.Handler handler;

    public final android.view.Choreographer choreographer;

    /**
     * Outstanding replies; dispose and ensurePopupReady answer them with cancelled results, and
     * failAll fails them. This class only reads the set.
     */
    public final LinkedHashSet pendingReplies;

    /**
     * Maps a capture requestId to the reply still waiting for it. "abortCapture" removes and
     * answers one entry, and "invalidate" answers and drops all of them.
     */
    public final ConcurrentHashMap captureReplies;

    /**
     * Maps a page key to the requestId of the latest capture for that key.
     */
    public final ConcurrentHashMap captureIds;

    /**
     * "owner:requestId" strings of aborted captures. A capture that arrives after its abort finds
     * its key here, consumes it and is answered not ready.
     */
    public final LinkedHashSet abortedKeys;

    /**
     * Maps requestId to page key in insertion order, so enqueueCapture can evict the oldest entry
     * first.
     */
    public final LinkedHashMap captureKeys;

    /**
     * "abortCapture" posts export work only for request ids present here. An id is dropped
     * together with its captureKeys entry on eviction.
     */
    public final LinkedHashSet readyIds;

    public com.welrania.app.feature.learning.NativePaperView pageView;

    public android.widget.PopupWindow popup;

    /**
     * Source and destination page keys; "start" sets them separately, while "cover" sets both to
     * the same key.
     */
    public String fromPage = "";

    public String toPage = "";

    /**
     * Turn direction. Combined with reversed, it picks which touch x is the leading edge in
     * updateProgressFromTouch.
     */
    public boolean forward = true;

    public boolean lastActive;

    public boolean flipEnabled;

    public boolean blocked;

    public boolean deferredFlip;

    public boolean lockedFlip;

    public boolean inputEnabled;

    public boolean redrawPending;

    /**
     * Set to false by dispose and failAll. While it is true, captures are answered not ready and a
     * capture from a different owner is refused.
     */
    public volatile boolean active;

    /**
     * Turn id of the current turn. Turn-scoped commands carrying a different turnId are answered
     * as cancelled.
     */
    public int pageIndex;

    /**
     * Turn progress. A settle moves it toward targetProgress, which is always 0 or 1.
     */
    public float progress;

    public float touchY;

    public float startY;

    public float startX;

    public float endX;

    public int pageLeft;

    /**
     * Owner whose commands are accepted. Commands from other owners are answered not ready, except
     * "capture", which can take over. dispose resets it to 0.
     */
    public volatile int captureId;

    /**
     * Highest command generation seen. It only grows through Math.max, except when a new owner
     * takes over in ensurePopupReady, where it is set to that command's generation.
     */
    public volatile int captureSeq;

    /**
     * Width and height start at 1, so the divisions in updateProgressFromTouch and the "start"
     * destination never use a zero divisor before ensurePopupReady stores a real region size.
     */
    public int width = 1;

    public int height = 1;

    public boolean completed;

    public android.view.Choreographer.FrameCallback frameCallback;

    /**
     * Destination given to the drag physics. It is 0.9 for an ordinary forward turn and 1.0 for a
     * backward one.
     */
    public double targetDest = 0.9;

    public com.welrania.app.feature.learning.PendingResult pendingReply;

    /**
     * 280-float mesh buffer that PageCurl.writeMesh fills in place and that is handed to the view
     * on every flip frame.
     */
    public final float[] flipMatrix;

    public float targetProgress;

    /**
     * Vertical grab position. 0.5 means no vertical movement from the start point, as
     * updateProgressFromTouch computes it.
     */
    public float speed = 0.5f;

    public boolean cancelled;

    public boolean reversed;

    /**
     * Result of the last writeMesh call. The pre-roll loop in startSpringSettle stops once it
     * becomes true.
     */
    public boolean physicsSettled = true;

    /**
     * Choreographer.getInstance binds to the calling thread's looper, while the handler always
     * uses the main looper. Construction is therefore expected on the main thread.
     */
    public AnimationTarget(Activity activity, WebView webView) {
        jl.i_2.f("webView", webView);
        this.physics = new PageCurl();
        this.flipMatrix = new float[280];
        this.pendingReplies = new LinkedHashSet();
        this.captureReplies = new ConcurrentHashMap();
        this.captureIds = new ConcurrentHashMap();
        this.abortedKeys = new LinkedHashSet();
        this.captureKeys = new LinkedHashMap();
        this.readyIds = new LinkedHashSet();
        this.activity = activity;
        this.webView = webView;
        this.handler = new android.os.Handler(android.os.Looper.getMainLooper());
        this.choreographer = android.view.Choreographer.getInstance();
    }

    /**
     * Writes the current simulation pose into flipMatrix, passing true for backward turns, and
     * pushes it to the view if there is one.
     */
    public final void applyFlipFrame() {
        this.physicsSettled = this.physics.writeMesh(this.flipMatrix, !this.forward);
        com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
        if (paperView != null) {
            paperView.setFlip(this.flipMatrix);
        }
    }

    /**
     * Feeds the current progress into the simulation as a drag offset, together with smoothed
     * velocities of both the offset and the vertical grab.
     */
    public final void applyDragPhysics() {
        double dragOffset;
        if (this.forward) {
            // Forward turns measure the remaining distance to targetDest. For example, 0.9 - 0.3
            // gives 0.6.
            dragOffset = this.targetDest - this.progress;
        } else {
            // Backward turns map progress 0 to 0.14, progress 0.5 to -0.43 and progress 1 to -1.0.
            dragOffset = 0.14 - this.progress * 1.1400000000000001;
        }
        float grab = this.speed;
        double now = ((double)System.nanoTime()) / 1000000000.0;
        com.welrania.app.feature.learning.PageCurl curl = this.physics;
        if(curl.state != com.welrania.app.feature.learning.AnimationState.DRAG) {
            return;
        }
        // pressAmount holds the time of the previous update. The 1 ms floor keeps two calls in the
        // same instant from dividing by zero.
        double elapsed = Math.max(0.001, now - curl.pressAmount);
        // Velocities are finite differences against the values stored on the previous call, passed
        // with the bounds -6.0 and 6.0.
        double dragVelocity = a.a_2.i((dragOffset - curl.lastDrag) / elapsed, -6.0, 6.0);
        double grabVelocity = a.a_2.i(((double)grab - curl.startBias) / elapsed, -6.0, 6.0);
        // Exponential smoothing of the measured velocities
        double smoothing = 1.0 - Math.exp(-elapsed / 0.045);
        // With elapsed equal to 0.045 s, smoothing is 1 - e^-1 ≈ 0.63, so the stored velocity
        // moves about 63% of the way toward the new measurement. Shorter gaps move it less.
        curl.startProgress = (dragVelocity - curl.startProgress) * smoothing + curl.startProgress;
        curl.dragDelta = (grabVelocity - curl.dragDelta) * smoothing + curl.dragDelta;
        // These values are stored only after both velocities are computed, because they are the
        // baselines for the next call.
        curl.lastDrag = dragOffset;
        curl.startBias = ((double)grab);
        curl.pressAmount = now;
        curl.updateDrag(dragOffset, elapsed);
    }

    /**
     * Converts the command's region from density-independent units to pixels. For example, posX 10
     * and width 100 at density 2.0 give edges 20 and 220. Each edge is passed with the WebView
     * size as its upper bound; the right and bottom edges use the left and top edges as their
     * lower bound. The method returns left, top, width and height.
     */
    public final int[] computeClipRect(com.welrania.app.feature.learning.PageTurnCommand command) {
        float left = command.posX;
        float top = command.posY;
        float regionWidth = command.width;
        float regionHeight = command.height;
        float density = this.webView.getResources().getDisplayMetrics().density;
        int viewWidth = this.webView.getWidth();
        int viewHeight = this.webView.getHeight();
        int clipLeft = a.a_2.k(i5.t_2.K(left * density), 0, viewWidth);
        int clipTop = a.a_2.k(i5.t_2.K(top * density), 0, viewHeight);
        int clipRight = a.a_2.k(i5.t_2.K((left + regionWidth) * density), clipLeft, viewWidth);
        int clipBottom = a.a_2.k(i5.t_2.K((top + regionHeight) * density), clipTop, viewHeight);
        return new int[]{clipLeft, clipTop, clipRight - clipLeft, clipBottom - clipTop};
    }

    public final void dispatchCommand(com.welrania.app.feature.learning.PageTurnCommand command, com.welrania.app.feature.learning.NativeCallback callback) {
        // Every command gets its own reply. The branches below either answer it at once or pass it
        // to posted work that answers it later.
        com.welrania.app.feature.learning.PendingResult reply = new com.welrania.app.feature.learning.PendingResult(this, callback);
        try {
            // The abort is recorded before the owner check, so a capture that has not arrived yet
            // is still refused later. Only the current owner's abort goes on to the switch.
            if(jl.i_2.b(command.operation, "abortCapture")) {
                this.abortedKeys.add(command.owner + ":" + command.requestId);
                // Keep at most 64 aborted capture keys, dropping the oldest
                while(this.abortedKeys.size() > 0x40) {
                    this.abortedKeys.remove(uk.k.f0(this.abortedKeys));
                }
                if(command.owner != this.captureId) {
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
            }
            // "capture" is handled before the owner check because ensurePopupReady is where a new
            // owner takes over.
            if(jl.i_2.b(command.operation, "capture")) {
                if(!this.ensurePopupReady(command, reply)) {
                    org.json.JSONObject notReady = new org.json.JSONObject().put("ready", false);
                    jl.i_2.e("put(...)", notReady);
                    reply.succeed(notReady);
                    return;
                }
                this.captureSeq = Math.max(this.captureSeq, command.generation);
                this.enqueueCapture(command, reply);
                return;
            }
            // Every other operation from a foreign owner gets ready:false without touching any
            // state.
            if(command.owner != this.captureId) {
                org.json.JSONObject notReady = new org.json.JSONObject().put("ready", false);
                jl.i_2.e("put(...)", notReady);
                reply.succeed(notReady);
                return;
            }
            // Turn-scoped commands from an old turn are answered as cancelled. For example, a
            // "move" with turnId 3 while pageIndex is 4 is refused. "start", "cover", "idle",
            // "invalidate", "dispose" and "abortCapture" are not checked.
            if(uk.i_2.R(new String[]{"move", "animate", "complete", "cancel", "finish"}, command.operation) && command.turnId != this.pageIndex) {
                org.json.JSONObject staleTurn = new org.json.JSONObject().put("ready", false).put("cancelled", true);
                jl.i_2.e("put(...)", staleTurn);
                reply.succeed(staleTurn);
                return;
            }
            this.captureSeq = Math.max(this.captureSeq, command.generation);
            switch(command.operation) {
                case "abortCapture": {
                    // A capture still waiting is answered not ready. Export work follows only if
                    // the request has a known key and is listed in readyIds.
                    com.welrania.app.feature.learning.PendingResult captureReply = (com.welrania.app.feature.learning.PendingResult)this.captureReplies.remove(command.requestId);
                    if(captureReply != null) {
                        org.json.JSONObject notReady = new org.json.JSONObject().put("ready", false);
                        jl.i_2.e("put(...)", notReady);
                        captureReply.succeed(notReady);
                    }
                    String captureKey = (String)this.captureKeys.get(command.requestId);
                    if(captureKey == null || !this.readyIds.contains(command.requestId)) {
                        com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                        return;
                    }
                    com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
                    if(paperView != null) {
                        // The reply goes into the inner task instead of being answered here, so it
                        // is completed by the posted work.
                        paperView.postRender(new com.welrania.app.feature.learning.WorkDispatchTask(new com.welrania.app.feature.learning.ExportTask(1, this, captureKey, command), paperView, captureKey, new com.welrania.app.feature.learning.WorkDispatchTask(this, captureKey, command, reply), 2));
                        return;
                    }
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
                case "animate": {
                    // Flip turns settle through the spring simulation; other turns settle along a
                    // timed progress curve.
                    if(this.flipEnabled) {
                        this.startSpringSettle(command, reply);
                        return;
                    }
                    this.startSettle(command, reply);
                    return;
                }
                case "cancel": {
                    // Target 0 is set before finishSettle, so a settle already running ends at
                    // progress 0 instead of its original target.
                    this.inputEnabled = false;
                    this.cancelled = true;
                    this.targetProgress = 0.0f;
                    // With no settle running, the page snaps back at once, the physics is reset
                    // and the view is hidden with alpha 0.
                    if(this.pendingReply == null) {
                        this.progress = 0.0f;
                        if(this.flipEnabled) {
                            this.physics.reset();
                            this.applyFlipFrame();
                        }
                        com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
                        if(paperView != null) {
                            paperView.setAlpha(0.0f);
                        }
                        this.scheduleRedraw();
                    }
                    else {
                        this.finishSettle();
                    }
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
                case "complete": {
                    // Only records completion; nothing else reads it in this class.
                    this.completed = true;
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
                case "cover": {
                    // Shows a single page with no turn. From and to are the same key, the turn is
                    // forward at progress 0 with grab 0.5, and the flip mesh is cleared.
                    this.pageIndex = command.turnId;
                    this.inputEnabled = false;
                    this.toPage = command.key;
                    this.fromPage = command.key;
                    this.forward = true;
                    this.progress = 0.0f;
                    this.speed = 0.5f;
                    this.flipEnabled = false;
                    com.welrania.app.feature.learning.NativePaperView currentView = this.pageView;
                    if(currentView != null) {
                        currentView.setFlip(null);
                    }
                    com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
                    jl.i_2.c(paperView);
                    String page = this.fromPage;
                    com.welrania.app.feature.learning.NativeFrameCallback onReady = new com.welrania.app.feature.learning.NativeFrameCallback(0, reply, this);
                    jl.i_2.f("from", page);
                    com.welrania.app.feature.learning.PageLayoutAction layoutAction = new com.welrania.app.feature.learning.PageLayoutAction(paperView, page, page, true, false, 1, 0.0f, 0.5f);
                    paperView.postRender(new com.welrania.app.feature.learning.ExportTask(2, layoutAction, paperView, onReady));
                    return;
                }
                case "dispose": {
                    // dispose receives this reply so it is left out of the cancellation, and the
                    // reply is then answered empty.
                    this.dispose(reply);
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
                case "finish": {
                    // "finish" and "idle" run their work only after the WebView's visual-state
                    // callback.
                    com.welrania.app.feature.learning.ReadyCheckAction readyCheck = new com.welrania.app.feature.learning.ReadyCheckAction(command, this, reply);
                    this.runAfterVisualState(reply, readyCheck);
                    return;
                }
                case "idle": {
                    int turn = this.pageIndex;
                    com.welrania.app.feature.learning.LazyReaderAction idleAction = new com.welrania.app.feature.learning.LazyReaderAction(turn, reply, this);
                    this.runAfterVisualState(reply, idleAction);
                    return;
                }
                case "invalidate": {
                    // Every waiting capture is answered not ready and the capture maps are
                    // cleared. captureKeys and readyIds are kept, so a later "abortCapture" can
                    // still export.
                    Collection pendingCaptures = this.captureReplies.values();
                    jl.i_2.e("<get-values>(...)", pendingCaptures);
                    for(Object pendingCapture : uk.k.F0(pendingCaptures)) {
                        org.json.JSONObject notReady = new org.json.JSONObject().put("ready", false);
                        jl.i_2.e("put(...)", notReady);
                        ((com.welrania.app.feature.learning.PendingResult)pendingCapture).succeed(notReady);
                    }
                    this.captureReplies.clear();
                    this.captureIds.clear();
                    // lastActive remembers the active flag at invalidation time. The view is
                    // hidden unless a turn is active.
                    this.lastActive = this.active;
                    if(!this.active) {
                        View view = this.pageView;
                        if(view != null) {
                            view.setAlpha(0.0f);
                        }
                    }
                    com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
                    if(paperView != null) {
                        paperView.postRender(new com.welrania.app.feature.learning.PoolCleanupAction(paperView, this.active, 0));
                    }
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
                case "move": {
                    // A move is applied only while a turn is active, input is enabled, nothing
                    // blocks it and no settle is running. It is still answered in every case.
                    if(this.active && this.inputEnabled && !this.blocked && this.pendingReply == null) {
                        this.progress = command.progress;
                        this.speed = command.grabY;
                        if(this.flipEnabled) {
                            this.applyDragPhysics();
                        }
                        this.scheduleRedraw();
                    }
                    com.welrania.app.feature.learning.PendingResult.succeedEmpty(reply);
                    return;
                }
                case "start": {
                    this.pageIndex = command.turnId;
                    this.fromPage = command.key;
                    this.toPage = command.destination;
                    this.forward = command.forward;
                    this.reversed = command.rtl;
                    this.cancelled = false;
                    this.completed = false;
                    this.progress = command.progress;
                    this.speed = command.grabY;
                    // A blocked turn that is not released is not driven by the command's values.
                    // Its progress comes from the stored touch coordinates through
                    // updateProgressFromTouch below.
                    this.deferredFlip = this.blocked && !command.released;
                    // A released turn with positive progress is capped at 0.5. For example, 0.8
                    // becomes 0.5 and 0.3 stays 0.3.
                    this.lockedFlip = command.released && this.progress > 0.0f;
                    if(this.lockedFlip) {
                        this.progress = this.progress > 0.5f ? 0.5f : this.progress;
                    }
                    // Flip physics needs the command's flip flag, a single column, and a view that
                    // supports flipping.
                    this.flipEnabled = command.flip && command.columns < 2 && this.pageView != null && this.pageView.getSupportsFlip();
                    if(this.flipEnabled) {
                        // With startX 200, pageLeft 100 and width 400, a deferred forward turn
                        // computes 100/400 = 0.25. In reversed layout, the next step turns this
                        // into 0.75.
                        double dest = !this.forward ? 1.0 : (this.deferredFlip ? a.a_2.i((this.startX - this.pageLeft) / this.width, 0.0, 1.0) : 0.9);
                        if(this.forward && this.deferredFlip && this.reversed) {
                            dest = 1.0 - dest;
                        }
                        this.targetDest = dest;
                        // A released turn starts from a reset simulation; otherwise a drag begins
                        // at the current time and is fed the first offset.
                        if(command.released) {
                            this.physics.reset();
                        }
                        else {
                            this.physics.beginDrag(dest, this.speed, ((double)System.nanoTime()) / 1000000000.0);
                            this.applyDragPhysics();
                        }
                        this.applyFlipFrame();
                    }
                    else {
                        com.welrania.app.feature.learning.NativePaperView currentView = this.pageView;
                        if(currentView != null) {
                            currentView.setFlip(null);
                        }
                    }
                    if(this.deferredFlip) {
                        this.updateProgressFromTouch();
                    }
                    com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
                    jl.i_2.c(paperView);
                    String from = this.fromPage;
                    String to = this.toPage;
                    boolean isForward = this.forward;
                    boolean isReversed = this.reversed;
                    float startProgress = this.progress;
                    float grab = this.speed;
                    int columns = command.columns;
                    com.welrania.app.feature.learning.NativeFrameCallback onReady = new com.welrania.app.feature.learning.NativeFrameCallback(1, reply, this);
                    jl.i_2.f("from", from);
                    jl.i_2.f("to", to);
                    // Current fields are copied into the layout action before posting, so later
                    // commands do not change this layout. onReady answers the reply.
                    com.welrania.app.feature.learning.PageLayoutAction layoutAction = new com.welrania.app.feature.learning.PageLayoutAction(paperView, from, to, isForward, isReversed, columns, startProgress, grab);
                    paperView.postRender(new com.welrania.app.feature.learning.ExportTask(2, layoutAction, paperView, onReady));
                    return;
                }
                default: {
                    // An unknown operation fails only its own reply, without tearing anything
                    // down.
                    reply.fail("Unknown native paper command");
                }
            }
        }
        catch(Exception exception) {
            String message = exception.getMessage();
            String reason = message == null ? "Native paper failed" : message;
            this.failAll(reason);
        }
        catch(OutOfMemoryError error) {
            this.failAll("Not enough memory for native paper");
        }
    }

    /**
     * Stops any settle and answers every pending reply except current with cancelled. It then
     * closes the popup, drops the view and clears the capture maps. abortedKeys is kept. Resetting
     * captureId to 0 makes the next capture from a nonzero owner go through the owner switch in
     * ensurePopupReady.
     */
    public final void dispose(com.welrania.app.feature.learning.PendingResult current) {
        try {
            android.view.Choreographer.FrameCallback callback = this.frameCallback;
            if(callback != null) {
                this.choreographer.removeFrameCallback(callback);
            }
            this.frameCallback = null;
            this.pendingReply = null;
            this.active = false;
            this.inputEnabled = false;
            for(Object pending: uk.k.F0(this.pendingReplies)) {
                if(((com.welrania.app.feature.learning.PendingResult)pending) != current) {
                    org.json.JSONObject cancelledResult = new org.json.JSONObject().put("ready", false).put("cancelled", true);
                    jl.i_2.e("put(...)", cancelledResult);
                    ((com.welrania.app.feature.learning.PendingResult)pending).succeed(cancelledResult);
                }
            }
            this.captureReplies.clear();
            android.widget.PopupWindow window = this.popup;
            if(window != null) {
                window.dismiss();
            }
            this.popup = null;
            com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
            if(paperView != null) {
                paperView.setOnFailure(null);
            }
            com.welrania.app.feature.learning.NativePaperView currentView = this.pageView;
            if(currentView != null) {
                currentView.cancel();
            }
            this.pageView = null;
            this.captureIds.clear();
            this.captureKeys.clear();
            this.readyIds.clear();
            this.captureId = 0;
        }
        catch(Throwable thrown) {
            // Rethrows the original throwable unchanged instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final void enqueueCapture(com.welrania.app.feature.learning.PageTurnCommand command, com.welrania.app.feature.learning.PendingResult reply) throws org.json.JSONException {
        // remove runs first, so a recorded abort is consumed even when the capture is also refused
        // for being active.
        if(this.abortedKeys.remove(command.owner + ":" + command.requestId) || this.active) {
            org.json.JSONObject notReady = new org.json.JSONObject().put("ready", false);
            jl.i_2.e("put(...)", notReady);
            reply.succeed(notReady);
            return;
        }
        // The three maps link requestId, page key and reply in both directions.
        this.captureReplies.put(command.requestId, reply);
        this.captureIds.put(command.key, command.requestId);
        this.captureKeys.put(command.requestId, command.key);
        // Keep at most 32 capture keys, dropping the oldest
        while(this.captureKeys.size() > 0x20) {
            Set keys = this.captureKeys.keySet();
            jl.i_2.e("<get-keys>(...)", keys);
            Object oldest = uk.k.f0(keys);
            jl.i_2.e("first(...)", oldest);
            // Eviction drops the oldest request from captureKeys and readyIds only; its
            // captureReplies and captureIds entries stay.
            int oldestId = (int)(((Integer)oldest));
            this.captureKeys.remove(oldestId);
            this.readyIds.remove(oldestId);
        }
        com.welrania.app.feature.learning.ReadyCheckAction readyCheck = new com.welrania.app.feature.learning.ReadyCheckAction(reply, this, command);
        // The readiness check runs only after the WebView reports a committed visual state.
        this.runAfterVisualState(reply, new com.welrania.app.feature.learning.WorkDispatchTask(readyCheck, reply, this, command, 0));
    }

    /**
     * Returns false only when a different owner asks while a turn is active. Otherwise it
     * positions the overlay over the command's region and returns true.
     */
    public final boolean ensurePopupReady(com.welrania.app.feature.learning.PageTurnCommand command, com.welrania.app.feature.learning.PendingResult reply) throws org.json.JSONException {
        if(this.captureId != command.owner) {
            if(this.active) {
                return false;
            }
            // Taking over for a new owner cancels every other pending reply, clears all capture
            // maps and discards the old popup and view. The next step then rebuilds them.
            for(Object pending: uk.k.F0(this.pendingReplies)) {
                if(((com.welrania.app.feature.learning.PendingResult)pending) != reply) {
                    org.json.JSONObject cancelledResult = new org.json.JSONObject().put("ready", false).put("cancelled", true);
                    jl.i_2.e("put(...)", cancelledResult);
                    ((com.welrania.app.feature.learning.PendingResult)pending).succeed(cancelledResult);
                }
            }
            this.captureReplies.clear();
            this.captureIds.clear();
            this.captureKeys.clear();
            this.readyIds.clear();
            android.widget.PopupWindow window = this.popup;
            if(window != null) {
                window.dismiss();
            }
            com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
            if(paperView != null) {
                paperView.setOnFailure(null);
            }
            com.welrania.app.feature.learning.NativePaperView currentView = this.pageView;
            if(currentView != null) {
                currentView.cancel();
            }
            this.pageView = null;
            this.popup = null;
            this.captureId = command.owner;
            // The sequence restarts at the new owner's generation, even if that is lower than the
            // previous value.
            this.captureSeq = command.generation;
        }
        int[] region = this.computeClipRect(command);
        int regionLeft = region[0];
        int regionTop = region[1];
        int regionWidth = region[2];
        int regionHeight = region[3];
        // The exception reaches dispatchCommand's catch, which turns it into failAll.
        if(regionWidth <= 0 || regionHeight <= 0) {
            throw new IllegalStateException("Empty native page region");
        }
        int[] location = new int[2];
        this.webView.getLocationOnScreen(location);
        // Popup coordinates are the WebView's on-screen position plus the region offset in pixels.
        int screenX = location[0] + regionLeft;
        int screenY = location[1] + regionTop;
        if(this.pageView == null) {
            com.welrania.app.feature.learning.NativePaperView paperView = new com.welrania.app.feature.learning.NativePaperView(this.activity);
            // The new view starts almost fully transparent.
            paperView.setAlpha(0.004f);
            paperView.setOnFailure(new SwitchCallback(3, this));
            this.pageView = paperView;
            android.widget.PopupWindow window = new android.widget.PopupWindow(paperView, regionWidth, regionHeight, false);
            window.setAnimationStyle(0);
            window.setEnterTransition(null);
            window.setExitTransition(null);
            window.setTouchable(false);
            window.setClippingEnabled(false);
            // Input method mode 1 is INPUT_METHOD_NEEDED and soft input mode 0x30 is
            // SOFT_INPUT_ADJUST_NOTHING.
            window.setInputMethodMode(1);
            window.setSoftInputMode(0x30);
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // setIsLaidOutInScreen exists only from API 29.
            if(Build.VERSION.SDK_INT >= 29) {
                window.setIsLaidOutInScreen(true);
            }
            // Gravity 51 is TOP | LEFT, so screenX and screenY are offsets from the screen's
            // top-left corner.
            window.showAtLocation(this.webView, 51, screenX, screenY);
            this.popup = window;
        }
        else {
            // An existing overlay is only moved and resized, keeping its view and render state.
            android.widget.PopupWindow window = this.popup;
            if(window != null) {
                window.update(screenX, screenY, regionWidth, regionHeight);
            }
        }
        // The region is stored for touch-progress math and for the deferred drag destination in
        // "start".
        this.width = regionWidth;
        this.height = regionHeight;
        this.pageLeft = regionLeft;
        return true;
    }

    /**
     * Performs the same teardown as dispose, but fails every pending reply, including the current
     * one, and marks the turn cancelled. captureId is kept, so a later capture from the same owner
     * skips the owner reset and only rebuilds the popup and view.
     */
    public final void failAll(String message) {
        android.view.Choreographer.FrameCallback callback = this.frameCallback;
        if(callback != null) {
            this.choreographer.removeFrameCallback(callback);
        }
        this.frameCallback = null;
        this.pendingReply = null;
        this.active = false;
        this.inputEnabled = false;
        this.cancelled = true;
        android.widget.PopupWindow window = this.popup;
        if(window != null) {
            window.dismiss();
        }
        this.popup = null;
        com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
        if(paperView != null) {
            paperView.setOnFailure(null);
        }
        com.welrania.app.feature.learning.NativePaperView currentView = this.pageView;
        if(currentView != null) {
            currentView.cancel();
        }
        this.pageView = null;
        for(Object pending: uk.k.F0(this.pendingReplies)) {
            ((com.welrania.app.feature.learning.PendingResult)pending).fail(message);
        }
        this.captureReplies.clear();
        this.captureIds.clear();
        this.captureKeys.clear();
        this.readyIds.clear();
    }

    /**
     * Does nothing unless a settle is pending. It jumps straight to targetProgress and renders one
     * final frame, whose callback receives the settling reply.
     */
    public final void finishSettle() {
        com.welrania.app.feature.learning.PendingResult settling = this.pendingReply;
        if(settling != null) {
            android.view.Choreographer.FrameCallback callback = this.frameCallback;
            if(callback != null) {
                this.choreographer.removeFrameCallback(callback);
            }
            this.frameCallback = null;
            this.progress = this.targetProgress;
            if(this.flipEnabled) {
                this.physics.reset();
                // The flag groups as (targetProgress == 1) == forward. A committed forward turn
                // passes true, and a cancelled forward turn or a committed backward turn passes
                // false.
                this.physicsSettled = this.physics.writeMesh(this.flipMatrix, this.targetProgress == 1.0f == this.forward);
                com.welrania.app.feature.learning.NativePaperView paperView = this.pageView;
                if(paperView != null) {
                    paperView.setFlip(this.flipMatrix);
                }
            }
            com.welrania.app.feature.learning.NativePaperView currentView = this.pageView;
            if(currentView != null) {
                // The view's pending entry is cleared before the final render is requested.
                currentView.pending = null;
            }
            com.welrania.app.feature.learning.NativePaperView renderView = this.pageView;
            if(renderView != null) {
                com.welrania.app.feature.learning.NativeFrameCallback onRendered = new com.welrania.app.feature.learning.NativeFrameCallback(this, settling);
                renderView.renderFrame(this.progress, this.speed, onRendered);
            }
        }
    }

    /**
     * If the WebView is detached or the activity is finishing or destroyed, the whole overlay
     * fails instead of waiting for a callback that may never come.
     */
    public final void runAfterVisualState(com.welrania.app.feature.learning.PendingResult reply, actions.PendingAction action) {
        if(!this.webView.isAttachedToWindow() || this.activity.isDestroyed() || this.activity.isFinishing()) {
            this.failAll("WebView not available for native paper");
            return;
        }
        // postVisualStateCallback fires once the WebView draws content reflecting its state at the
        // time of this call.
        this.webView.postVisualStateCallback(0L, new FrameCommitCallback2(reply, this, action));
    }

    /**
     * While redrawPending is true, further calls post nothing, so several moves within one frame
     * share one frame callback.
     */
    public final void scheduleRedraw() {
        if(this.redrawPending) {
            return;
        }
        this.redrawPending = true;
        this.choreographer.postFrameCallback(new FrameCallbackDispatcher(2, this));
    }

    public final void startSettle(com.welrania.app.feature.learning.PageTurnCommand command, com.welrania.app.feature.learning.PendingResult reply) throws org.json.JSONException {
        // An inactive turn is answered as cancelled, and a second settle while one runs fails. In
        // both cases the current state is left unchanged.
        if(!this.active) {
            org.json.JSONObject cancelledResult = new org.json.JSONObject().put("cancelled", true);
            jl.i_2.e("put(...)", cancelledResult);
            reply.succeed(cancelledResult);
            return;
        }
        if(this.pendingReply != null) {
            reply.fail("Native paper already settling");
            return;
        }
        this.inputEnabled = false;
        this.pendingReply = reply;
        this.targetProgress = command.commit && !this.cancelled ? 1.0f : 0.0f;
        float startProgress = this.progress;
        float distance = Math.abs(this.targetProgress - startProgress);
        // Without a fling, the duration scales with distance. For example, going from 0.4 to 1
        // gives 0.6 × 240 = 144.
        float duration = distance * 240.0f;
        if(Math.abs(command.velocity) > 0.3f) {
            // A fling above 0.3 derives the duration from speed instead. For example, width 800,
            // distance 0.6, density 2 and velocity 1.2 give 480 / 2.4 = 200.
            duration = ((float)this.width) * distance / (this.webView.getResources().getDisplayMetrics().density * Math.abs(command.velocity));
        }
        float clampedDuration = Math.max(100.0f, Math.min(240.0f, duration));
        // pendingReply is already set, so finishSettle completes this reply at once when there is
        // nearly no distance to cover.
        if(distance < 0.001f) {
            this.finishSettle();
            return;
        }
        jl.s timeRef = new jl.s(0);
        jl.q_2 valueRef = new jl.q_2();
        BrightnessFrameCallback settleCallback = new BrightnessFrameCallback(this, reply, timeRef, valueRef, clampedDuration, startProgress);
        this.frameCallback = settleCallback;
        this.choreographer.postFrameCallback(settleCallback);
    }

    public final void startSpringSettle(com.welrania.app.feature.learning.PageTurnCommand command, com.welrania.app.feature.learning.PendingResult reply) throws org.json.JSONException {
        int step = 0;
        if(!this.active) {
            org.json.JSONObject cancelledResult = new org.json.JSONObject().put("cancelled", true);
            jl.i_2.e("put(...)", cancelledResult);
            reply.succeed(cancelledResult);
            return;
        }
        if(this.pendingReply != null) {
            reply.fail("Native paper already settling");
            return;
        }
        this.inputEnabled = false;
        this.pendingReply = reply;
        boolean commit = command.commit && !this.cancelled;
        this.targetProgress = commit ? 1.0f : 0.0f;
        com.welrania.app.feature.learning.PageCurl curl = this.physics;
        double now = ((double)System.nanoTime()) / 1000000000.0;
        // A turn released mid-drag continues from its current pose. The fling strength comes from
        // the backward parts of the smoothed velocities, decayed by time since the last drag
        // update. For example, 0.09 s gives e^-1 ≈ 0.37.
        if(curl.state == com.welrania.app.feature.learning.AnimationState.DRAG) {
            double decay = Math.exp(-Math.max(0.0, now - curl.pressAmount) / 0.09);
            double backwardPhase = Math.max(0.0, -curl.startProgress);
            double fling = Math.hypot(backwardPhase, Math.max(0.0, -curl.dragDelta) * 0.75) * decay;
            curl.elapsed = 0.0;
            if(commit) {
                curl.state = com.welrania.app.feature.learning.AnimationState.TURN;
                curl.startTurn = curl.targetTilt;
                curl.foldAmount = curl.shapeBlend;
                curl.turnAngle = curl.tipAngle;
                // The speed is 0.95 plus 0.6 × fling, passed with the bounds 0.95 and 2.0. A fling
                // of 0.5 gives 1.25.
                curl.turnSpeed = a.a_2.i(Math.max(0.0, fling) * 0.6 + 0.95, 0.95, 2.0);
            }
            else if(curl.shapeBlend > 0.0) {
                curl.state = com.welrania.app.feature.learning.AnimationState.UNTURN;
                curl.foldAmount = curl.shapeBlend;
            }
            else {
                curl.startRevert(curl.targetTilt, curl.tipAngle);
            }
        }
        else if(commit) {
            curl.reset();
            curl.turnTarget = 0.9;
            curl.dragScale = 0.5;
            curl.massScale = 4.0;
            curl.dampingFactor = 10.0;
            curl.speedScale = 1.6;
            curl.state = com.welrania.app.feature.learning.AnimationState.PRESS;
        }
        else {
            curl.reset();
        }
        this.applyFlipFrame();
        // The pre-roll below runs only when the target opposes the turn direction, that is, for a
        // cancelled forward turn or a committed backward turn.
        boolean sameDirection = commit == this.forward;
        jl.p_2 running = new jl.p_2();
        running.x = true;
        // Advance the simulation ahead of the first frame, at most 240 steps of 1/120 s
        while(!sameDirection && !this.physicsSettled && running.x) {
            int nextStep = step + 1;
            if(step >= 240) {
                break;
            }
            // running takes the result of each advance; the loop also stops once writeMesh reports
            // the mesh settled.
            running.x = this.physics.advancePage(0.008333333333333333);
            this.applyFlipFrame();
            step = nextStep;
        }
        jl.s timeRef = new jl.s(0);
        // The frame callback continues from the simulation state and running flag left by the
        // pre-roll.
        FrameTimingCallback springCallback = new FrameTimingCallback(this, reply, timeRef, running, sameDirection);
        this.frameCallback = springCallback;
        this.choreographer.postFrameCallback(springCallback);
    }

    public final void updateProgressFromTouch() {
        // When forward equals reversed, progress is endX - startX; otherwise it is startX - endX.
        // For example, a forward left-to-right turn with startX 300, endX 100 and width 400 gives
        // 200/400 = 0.5.
        float leadX = this.forward == this.reversed ? this.endX : this.startX;
        float trailX = this.forward == this.reversed ? this.startX : this.endX;
        this.progress = a.a_2.j((leadX - trailX) / ((float)this.width), 0.0f, 1.0f);
        // A move of 100 px down on an 800 px region gives 100/800 + 0.5 = 0.625.
        this.speed = (this.touchY - this.startY) / ((float)this.height) + 0.5f;
        if(this.flipEnabled) {
            this.applyDragPhysics();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
