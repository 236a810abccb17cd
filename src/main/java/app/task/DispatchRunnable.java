/*
 * Packs many unrelated deferred jobs into one Runnable type. The kind value picks a branch of
 * run(), and target is cast to the type that branch expects, so each kind must be paired with a
 * matching target. Several branches take or swap shared state in a short locked section and then
 * act on it outside the lock. Kinds 3 and 18 keep going by looping, kind 13 re-posts itself, and
 * kind 4 posts a fresh instance. Any kind without its own branch falls to the default sweep of
 * canceled calls.
 */
package app.task;

import android.animation.ValueAnimator;
import android.os.Messenger;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.v0_2;
import androidx.lifecycle.a0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import appbar.MenuCallbackHost;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import app.tasks.TaskRunnable;

import collection.BinderMap;

import com.facebook.imagepipeline.producers.q0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.BatchMenu;
import app.delegate.Delegate;

import concurrent.Task;
import concurrent.TaskQueue;
import concurrent.TaskRunner;

import deferred.PendingTask;

import dispatch.EventDispatcher2;

import drag.DragHelper;

import drawer.DrawerParams;
import drawer.DrawerView;
import drawer.PeekRunnable;

import fragment.DialogHost;
import fragment.PanelController;
import fragment.SearchController;

import http.Call;

import interceptor.CallRegistry;

import internal.Intrinsics;

import itemanim.ChangeInfo;
import itemanim.DefaultAnimator;
import itemanim.ItemViewHolder;
import itemanim.MoveInfo;
import itemanim.PendingRunner;
import itemanim.RemovalListener;
import itemanim.ScrollbarFader;

import items.AnimatedItem;
import items.ItemContainer;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import logging.DebugLog;

import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;
import org.chromium.net.impl.ImplVersion;
import org.chromium.net.impl.k0_2;

import queue.QueuedItem;
import queue.RequestBuilder;

import references.CloseableRef;

import registry.Registry;

import scroller.Scroller;

import session.SessionHolder;

import app.dispatch2.ScrollState;

import app.storage.DelegatingAdapter;

import app.net.support.DataCallback;
import app.net.support.DeferredAction;

import tracing.CronetLog;

import util.SettleTracker;
import util.TaskExecutorKt;

import widget.ScrollingView;

import work.Worker;

/** Runs one of several deferred actions on {@code target}, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 28 have their own cases, and every other
     * value, negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen action, stored as Object and cast in run() to the type the branch
     * needs. A target that does not match kind throws ClassCastException only when run, not when
     * built.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Each run takes at most one task from the runner's deque, inside a trace event
                // named by the runner's l field.
                TaskRunnerImpl runner = (TaskRunnerImpl) target;
                try (TraceEvent event = TraceEvent.a(runner.l)) {
                    Runnable task;
                    // The deque is read and polled under p, but the task runs after the lock is
                    // released, so it never executes while holding p.
                    synchronized (runner.p) {
                        ArrayDeque queue = runner.r;
                        // A null deque means there is nothing to run, and the branch returns
                        // without touching the trace beyond opening it.
                        if (queue == null) {
                            return;
                        }
                        task = (Runnable) queue.poll();
                    }
                    task.run();
                }
                return;
            }
            case 1: {
                // The read of f and its reset to the class constant k happen together under a_2,
                // so two runs cannot both take the same value. e then receives the taken value
                // outside the lock.
                a0_2 this_ = (a0_2) target;
                Object newValue;
                synchronized (this_.a_2) {
                    newValue = this_.f;
                    this_.f = a0_2.k;
                }
                this_.e(newValue);
                return;
            }
            case 2: {
                DeferredAction this_ = (DeferredAction) target;
                // A set skipNext swallows exactly one run: the flag is cleared and perform is
                // skipped, so the following run performs normally.
                if (this_.skipNext) {
                    this_.skipNext = false;
                } else {
                    this_.perform();
                }
                return;
            }
            case 3: {
                // Keeps pulling tasks until awaitTask returns null, so one dispatch can run many
                // tasks on the same thread. awaitTask is called holding the runner's monitor, and
                // the task runs without it.
                for (;;) {
                    TaskRunner this_ = (TaskRunner) target;
                    Task task;
                    synchronized (this_) {
                        task = this_.awaitTask();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue taskQueue = task.queue;
                    Intrinsics.checkNotNull(taskQueue);
                    TaskRunner this_2 = (TaskRunner) target;
                    // The FINE check is made once per task. startNanos stays -1 when logging is
                    // off and is only read when loggable is true.
                    boolean loggable = TaskRunner.logger.isLoggable(Level.FINE);
                    long startNanos = -1;
                    if (loggable) {
                        startNanos = System.nanoTime();
                        TaskExecutorKt.log(task, taskQueue, "starting");
                    }

                    try {
                        TaskRunner.runTask(this_2, task);
                    } catch (Throwable th) {
                        // Hand the loop to a fresh thread before the failure propagates.
                        try {
                            ((ThreadPoolExecutor) this_2.backend.executor).execute(this);
                            throw th;
                        } finally {
                            // The failure is logged even if execute itself throws. For example, a
                            // run started at 1,000,000 ns that fails at 4,000,000 ns is logged as
                            // failed after 3,000,000 ns, formatted by formatDuration.
                            if (loggable) {
                                long nanoTime = System.nanoTime() - startNanos;
                                TaskExecutorKt.log(task, taskQueue,
                                        "failed a run in ".concat(TaskExecutorKt.formatDuration(nanoTime)));
                            }
                        }
                    }

                    // A successful run logs its elapsed nanoseconds since startNanos, and the loop
                    // then asks for the next task.
                    if (loggable) {
                        long nanoTime = System.nanoTime() - startNanos;
                        TaskExecutorKt.log(task, taskQueue,
                                "finished run in ".concat(TaskExecutorKt.formatDuration(nanoTime)));
                    }
                }
            }
            case 4: {
                CloseableRef ref;
                int status;
                // The held reference and status are taken, and g and i are cleared, in one step
                // under the target's monitor, so from here the reference belongs to this run
                // alone.
                synchronized ((q0_2) target) {
                    q0_2 this_ = (q0_2) target;
                    ref = this_.g;
                    status = this_.h;
                    this_.g = null;
                    this_.i = false;
                }
                // Only a valid reference is passed to m. If m throws, the reference is closed
                // through closeSafely before the exception propagates; otherwise it is closed
                // after m returns, so a valid reference taken here is closed on both paths.
                if (CloseableRef.isValid(ref)) {
                    try {
                        q0_2.m((q0_2) target, ref, status);
                    } catch (Throwable th) {
                        CloseableRef.closeSafely(ref);
                        throw th;
                    }
                    ref.close();
                }
                q0_2 this_ = (q0_2) target;
                boolean z;
                // j is cleared and q() is consulted under the same lock. When q() returns true, a
                // new kind-4 instance goes to the executor in k.d, so further work is handled in a
                // separate run rather than by looping here.
                synchronized (this_) {
                    this_.j = false;
                    z = this_.q();
                }
                if (z) {
                    Executor executor = (Executor) this_.k.d;
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(4, this_);
                    executor.execute(dispatchRunnable);
                }
                return;
            }
            case 5: {
                DebugLog.log("f", "Attempting to drain the message queue after 100ms");
                ((com.facebook.react.devsupport.f_2) target).a();
                return;
            }
            case 6: {
                DialogHost this_ = (DialogHost) target;
                // Both the listener and the dialog are read when this runs, not when it was
                // posted.
                this_.dismissListener.onDismiss(this_.dialog);
                return;
            }
            case 7: {
                PanelController this_ = (PanelController) target;
                // executePending is skipped when nothing is queued, so an empty run has no effect.
                if (!this_.pendingOperations.isEmpty()) {
                    this_.executePending();
                }
                return;
            }
            case 8: {
                ((SearchController) target).executePendingActions(true);
                return;
            }
            case 9: {
                ItemContainer this_ = (ItemContainer) target;
                // Every item is stopped with true. Items still holding a registration are
                // unregistered by key and lose both registration and owner, while items without
                // one are only stopped.
                Iterator<AnimatedItem> iterator = this_.items.iterator();
                while (iterator.hasNext()) {
                    AnimatedItem item = iterator.next();
                    item.stop(true);
                    if (item.registration != null) {
                        Registry registration = item.registration;
                        registration.unregister(item.key);
                        item.registration = null;
                        item.owner = null;
                    }
                }
                ScrollState scrollState = this_.scrollState;
                Scroller weakRefToScroller = (Scroller) scrollState.scroller;
                // A live scroller is aborted and dropped. The listener is cleared whether or not a
                // scroller was present.
                if (weakRefToScroller != null) {
                    weakRefToScroller.abort();
                    scrollState.scroller = null;
                }
                scrollState.listener = null;
                return;
            }
            case 10: {
                ((PendingTask) target).execute();
                return;
            }
            case 11: {
                ArrayList<QueuedItem> tmp;
                // Under the lock the pending and active lists trade places, so the lock covers
                // only the exchange and items are processed afterwards from the list that was
                // pending. For example, with 3 pending items and an empty active list, active
                // holds the 3 items after the swap and pending is the empty list.
                synchronized (((RequestBuilder) target).lock) {
                    RequestBuilder this_ = (RequestBuilder) target;
                    ArrayList<QueuedItem> o = (ArrayList<QueuedItem>) this_.active;
                    tmp = (ArrayList<QueuedItem>) this_.pending;
                    this_.active = tmp;
                    this_.pending = o;
                }

                // The count comes from the swapped list before the loop; tmp and active are the
                // same list here. Every item is treated as a Worker.
                int i = tmp.size();
                int j = 0;
                while (j < i) {
                    RequestBuilder this_ = (RequestBuilder) target;
                    QueuedItem item = ((ArrayList<QueuedItem>) this_.active).get(j);
                    ((Worker) item).process();
                    j++;
                }
                ((ArrayList<QueuedItem>) ((RequestBuilder) target).active).clear();
                return;
            }
            case 12: {
                MenuCallbackHost this_ = (MenuCallbackHost) target;
                Window.Callback cb = this_.windowCallback;
                Menu menu = this_.getMenu();
                BatchMenu l_;
                // Dispatching is paused only when the menu is a BatchMenu; other menus are rebuilt
                // without pausing.
                if (menu instanceof BatchMenu) {
                    l_ = (BatchMenu) menu;
                } else {
                    l_ = null;
                }
                if (l_ != null) {
                    l_.stopDispatching();
                }

                try {
                    menu.clear();
                    // Panel 0 is rebuilt by asking the window callback to create it and then
                    // prepare it, and the menu is cleared again if either returns false. The ||
                    // short-circuits, so prepare is not called when create fails.
                    if (!cb.onCreatePanelMenu(0, menu) || !cb.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }

                } finally {
                    // The finally restarts dispatching even when the callback throws, so a
                    // BatchMenu is not left paused.
                    if (l_ != null) {
                        l_.startDispatching();
                    }
                }
                return;
            }
            case 13: {
                AutoScroller this_ = (AutoScroller) target;
                ScrollingView mTouchListener = this_.targetView;
                ScrollRamp mScrollbiasScroller = this_.scroller;
                // Nothing happens once animating is false, and the runnable then stops re-posting
                // itself.
                if (this_.animating) {
                    // A reset restarts the ramp from now. A stopTime of -1 marks it as not
                    // stopping, and deltaTime = now makes the first step's elapsed time near zero.
                    if (this_.needsReset) {
                        this_.needsReset = false;
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        mScrollbiasScroller.startTime = now;
                        mScrollbiasScroller.stopTime = -1L;
                        mScrollbiasScroller.deltaTime = now;
                        mScrollbiasScroller.stopValue = 0.5f;
                    }

                    // Scrolling continues while the ramp has no stop time or is still within
                    // rampDownDuration after it. For example, a stopTime of 1000 with a
                    // rampDownDuration of 500 allows steps up to time 1500, after which animating
                    // is cleared.
                    if (mScrollbiasScroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= mScrollbiasScroller.stopTime + mScrollbiasScroller.rampDownDuration) {
                        if (this_.shouldAnimate()) {
                            // One ACTION_CANCEL (action 3) at the current uptime is sent to the
                            // target view the first time a step runs after needsCancel is set. The
                            // event is then recycled.
                            if (this_.needsCancel) {
                                this_.needsCancel = false;
                                long time = SystemClock.uptimeMillis();
                                MotionEvent me = MotionEvent.obtain(time, time, 3, 0.0f, 0.0f, 0);
                                mTouchListener.onTouchEvent(me);
                                me.recycle();
                            }

                            // deltaTime is set by the reset above, so zero means the ramp was
                            // never started.
                            if (mScrollbiasScroller.deltaTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long elapsedM = AnimationUtils.currentAnimationTimeMillis();
                            float ratio = mScrollbiasScroller.valueAt(elapsedM);
                            // f = 4r - 4r² is 0 at r = 0 and at r = 1, and peaks at 1 when r =
                            // 0.5. For example, r = 0.25 gives 0.75.
                            float f = -4.0f * ratio * ratio + 4.0f * ratio;
                            long delta = elapsedM - mScrollbiasScroller.deltaTime;
                            mScrollbiasScroller.deltaTime = elapsedM;
                            // Distance scales with the time since the last step: 16 ms with f = 1
                            // and deltaY = 0.5 gives 8.0. The int cast truncates toward zero, so a
                            // step under one pixel scrolls nothing.
                            float dy = delta * f * mScrollbiasScroller.deltaY;
                            int dvy = (int) dy;
                            this_.list.scrollListBy(dvy);
                            WeakHashMap weakHashMap = v0_2.a;
                            // Posting this same runnable again runs the next step on the next
                            // animation frame.
                            mTouchListener.postOnAnimation(this);
                        } else {
                            this_.animating = false;
                        }
                    } else {
                        this_.animating = false;
                    }
                }
                return;
            }
            case 14: {
                // Renames the current thread and sets priority 0, the default, before running the
                // wrapped runnable. The name stays on the thread after the runnable returns.
                Thread thread = Thread.currentThread();
                thread.setName("JavaCronetEngine");
                android.os.Process.setThreadPriority(0);
                ((Runnable) target).run();
                return;
            }
            case 15: {
                org.chromium.net.impl.a0_2 bufferContinuation = (org.chromium.net.impl.a0_2) target;
                // Counts calls on this continuation. Kind 17 copies this count into its metrics
                // record, or uses 0 when there is no continuation.
                bufferContinuation.h_2++;
                return;
            }
            case 16: {
                // The section opened here is closed on both paths: after run, or before
                // rethrowing. In the failure path, an error from endSection itself is attached as
                // suppressed, so the original error is the one thrown.
                CronetLog.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                TaskRunnable task = (TaskRunnable) target;
                try {
                    task.run();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            }
            case 17: {
                // The request comes from the adapter's fourth slot. All metric building sits
                // inside the try, so any RuntimeException, including the state check below, is
                // logged instead of escaping run.
                org.chromium.net.impl.d0_2 this_ = (org.chromium.net.impl.d0_2) ((DelegatingAdapter) target).fourth;
                try {
                    org.chromium.net.impl.a metricsListener = this_.t;
                    long requestStartMs = this_.s;
                    k0_2 responseInfo = this_.n;
                    Map responseHeaders;
                    boolean wasCached;
                    int httpStatusCode;
                    String negotiatedProtocol;
                    // Without response info, the metrics use an empty header map, an empty
                    // protocol, status 0 and not cached.
                    if (responseInfo != null) {
                        responseHeaders = responseInfo.a();
                        k0_2 responseInfo2 = this_.n;
                        negotiatedProtocol = responseInfo2.e;
                        httpStatusCode = responseInfo2.b;
                        wasCached = responseInfo2.d;
                    } else {
                        responseHeaders = Collections.emptyMap();
                        negotiatedProtocol = "";
                        wasCached = false;
                        httpStatusCode = 0;
                    }

                    long requestHeadersSize;
                    long requestBodySize;
                    // Cached responses report every size as 0. Otherwise request headers are sized
                    // as the sum of key and value lengths with no separators, so Accept: text/html
                    // counts 6 + 9 = 15, and the request body is reported as -1.
                    if (wasCached) {
                        requestHeadersSize = 0;
                        requestBodySize = 0;
                    } else {
                        long size = 0;
                        Iterator result = this_.d.entrySet().iterator();
                        while (result.hasNext()) {
                            Map.Entry requestHeader = (Map.Entry) result.next();
                            String key = (String) requestHeader.getKey();
                            if (key != null) {
                                size += key.length();
                            }

                            String value = (String) requestHeader.getValue();
                            if (value != null) {
                                size += value.length();
                            }

                        }

                        requestHeadersSize = size;
                        requestBodySize = -1;
                    }

                    long responseHeadersSize;
                    long responseBodySize;
                    if (wasCached) {
                        responseHeadersSize = 0;
                        responseBodySize = 0;
                    } else {
                        // Response header values are lists, so each value in a header's list is
                        // counted. Null keys and null values add nothing.
                        if (responseHeaders == null) {
                            responseHeadersSize = 0;
                        } else {
                            long size = 0;
                            Iterator result = responseHeaders.entrySet().iterator();
                            while (result.hasNext()) {
                                Map.Entry responseHeader = (Map.Entry) result.next();
                                String key = (String) responseHeader.getKey();
                                if (key != null) {
                                    size += key.length();
                                }

                                if (responseHeader.getValue() != null) {
                                    for (String value : (List<String>) responseHeader.getValue()) {
                                        if (value != null) {
                                            size += value.length();
                                        }
                                    }
                                }

                            }

                            responseHeadersSize = size;
                        }

                        // Body size comes from the first Content-Length value on an exact key
                        // match. A value of "1024" gives 1024, an unparsable value gives 0, and a
                        // missing header gives -1.
                        if (responseHeaders.containsKey("Content-Length")) {
                            String header = (String) ((List) responseHeaders.get("Content-Length")).get(0);
                            try {
                                responseBodySize = Long.parseLong(header);
                            } catch (NumberFormatException ex) {
                                responseBodySize = 0;
                            }
                        } else {
                            responseBodySize = -1;
                        }
                    }

                    Duration sslLatency = Duration.ofSeconds(0);
                    // Only states 6, 7 and 8 can be reported, mapped to close reasons 2, 1 and 3.
                    // Any other state throws, and the catch below turns that into a log line.
                    int state = this_.f.get();
                    int closeReason;
                    switch (state) {
                        case 6: {
                            closeReason = 2;
                            break;
                        }
                        case 8: {
                            closeReason = 3;
                            break;
                        }
                        case 7: {
                            closeReason = 1;
                            break;
                        }
                        default: {
                            throw new IllegalStateException("Internal Cronet error: attempted to report metrics but current state (" + state + ") is not a done state!");
                        }
                    }
                    org.chromium.net.impl.a0_2 bufferContinuation = this_.q;
                    metricsListener.f(requestStartMs, new org.chromium.net.impl.e_2(requestHeadersSize, requestBodySize, responseHeadersSize, responseBodySize, httpStatusCode, sslLatency, negotiatedProtocol, false, false, closeReason, this_.w, this_.v, bufferContinuation == null ? 0 : bufferContinuation.h_2, this_.x, android.os.Process.myUid(), 0, 0, 0, 1, false, ImplVersion.getCronetVersion(), 4, -1L, -1L, -1L, -1L, -1L, null));
                } catch (RuntimeException e) {
                    Log.i("cn_".concat("d0"), "Error while trying to log CronetTrafficInfo: ", e);
                }
                return;
            }
            case 18: {
                // Only one drain loop runs at a time. n is set while a run holds a task and
                // cleared when the queue is found empty, so a dispatch that finds n set returns at
                // once.
                org.chromium.net.impl.c0_2 this_ = (org.chromium.net.impl.c0_2) target;
                ArrayDeque queue = this_.m;
                Runnable runnable;
                synchronized (queue) {
                    if (this_.n) {
                        return;
                    }
                    runnable = (Runnable) queue.pollFirst();
                    this_.n = runnable != null;
                }
                // After each task, the next one is polled under the queue lock, so tasks added
                // during the run are drained by the same loop.
                while (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        // Reschedule draining of the remaining tasks before rethrowing.
                        synchronized (this_.m) {
                            // n must be cleared before posting l, or the rescheduled drain would
                            // find it set and return. A rejected post is ignored, and the task's
                            // exception is still rethrown.
                            this_.n = false;
                            try {
                                this_.k.execute(this_.l);
                            } catch (RejectedExecutionException ignored) {
                            }
                        }
                        throw th;
                    }
                    synchronized (queue) {
                        runnable = (Runnable) queue.pollFirst();
                        this_.n = runnable != null;
                    }
                }
                return;
            }
            case 19: {
                ScrollingView this_ = (ScrollingView) target;
                // pendingCallback is cleared before drawableStateChanged runs, so the view sees no
                // pending callback while refreshing its state.
                this_.pendingCallback = null;
                this_.drawableStateChanged();
                return;
            }
            case 20: {
                androidx.appcompat.widget.SearchView.SearchAutoComplete this_ = ((androidx.appcompat.widget.SearchView.SearchAutoComplete) target);
                // The keyboard is requested only while the q_3 flag is set. The flag is then
                // cleared, so one posted request shows the keyboard once.
                if (androidx.appcompat.widget.SearchAutoCompleteFields.q_3(this_)) {
                    ((InputMethodManager) this_.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(this_, 0);
                    androidx.appcompat.widget.SearchAutoCompleteFields.setQ_3(this_, false);
                }
                return;
            }
            case 21: {
                androidx.appcompat.widget.ToolbarFields.u((Toolbar) target);
                return;
            }
            case 22: {
                ((DragHelper) target).setDragState(0);
                return;
            }
            case 23: {
                SessionHolder h = (SessionHolder) target;
                // The connection entry is keyed by the binder of the delegate's Messenger, and
                // removing by that binder drops this session's entry.
                BinderMap per = h.service.connections;
                Delegate now = h.delegate;
                per.remove(((Messenger) now.target).getBinder());
                return;
            }
            case 24: {
                PeekRunnable this_ = (PeekRunnable) target;
                // The variable names do not match their contents: relativeGravity holds the drag
                // helper's edge size, and childLeftEdge holds the gravity.
                DrawerView drawerLayout = this_.drawer;
                int relativeGravity = this_.dragHelper.edgeSize;
                int childLeftEdge = this_.gravity;
                View cView;
                boolean rootExclusions;
                int dg;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT. A left drawer 300 px wide with
                // edge size 20 peeks at -300 + 20 = -280. A right drawer in a 1080 px wide layout
                // peeks at 1080 - 20 = 1060.
                if (childLeftEdge == 3) {
                    rootExclusions = true;
                } else {
                    rootExclusions = false;
                }
                if (rootExclusions) {
                    cView = drawerLayout.findDrawer(3);
                    if (cView != null) {
                        dg = -cView.getWidth();
                    } else {
                        dg = 0;
                    }

                    dg += relativeGravity;
                } else {
                    cView = drawerLayout.findDrawer(5);
                    dg = drawerLayout.getWidth() - relativeGravity;
                }

                if (cView != null) {
                    // Only a drawer that is more hidden than the peek position moves: a left
                    // drawer's left edge must be below the target, and a right drawer's must be
                    // above it.
                    if ((!(rootExclusions) || cView.getLeft() < dg) && (rootExclusions || cView.getLeft() > dg)) {
                        // Only drawers whose lock mode is 0 are slid and marked as peeking.
                        if (drawerLayout.getLockMode(cView) == 0) {
                            DrawerParams lp = (DrawerParams) cView.getLayoutParams();
                            this_.dragHelper.smoothSlideViewTo(cView, dg, cView.getTop());
                            lp.peeking = true;
                            drawerLayout.invalidate();

                            // The drawer on the opposite side is closed, so it does not stay open
                            // while this one peeks.
                            int i = 3;
                            if (childLeftEdge == 3) {
                                i = 5;
                            }
                            View otherView = drawerLayout.findDrawer(i);
                            if (otherView != null) {
                                drawerLayout.closeDrawer(otherView);
                            }

                            // Each child gets one ACTION_CANCEL, and childrenCanceledTouch stops
                            // it being sent again while the flag stays set.
                            if (!drawerLayout.childrenCanceledTouch) {
                                long now = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                                int childCount = drawerLayout.getChildCount();
                                int k = 0;
                                while (k < childCount) {
                                    drawerLayout.getChildAt(k).dispatchTouchEvent(cancelEvent);
                                    ++k;
                                }

                                cancelEvent.recycle();
                                drawerLayout.childrenCanceledTouch = true;
                            }
                        }
                    }
                }
                return;
            }
            case 25: {
                SettleTracker this_ = (SettleTracker) target;
                // scheduled is cleared first, before settling continues toward targetState while
                // the helper still reports progress.
                this_.scheduled = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) this_.behavior;
                DragHelper helper = behavior.O;
                if (helper != null && helper.continueSettling()) {
                    this_.continueSettling(this_.targetState);
                } else {
                    if (behavior.N == 2) {
                        behavior.P(this_.targetState);
                    }
                }
                return;
            }
            case 26: {
                ScrollbarFader this_ = (ScrollbarFader) target;
                ValueAnimator mFadeOutAnimator = this_.fadeAnimator;
                // Only states 1 and 2 start the fade: state 1 cancels the running animation first,
                // state 2 starts at once, and any other state returns unchanged.
                int i = this_.animationState;
                if (i == 1) {
                    mFadeOutAnimator.cancel();
                } else if (i != 2) {
                    return;
                }

                // The fade starts from the current animated value, so 0.6 animates to 0 over 500
                // ms. State 3 is set before the animator starts.
                this_.animationState = 3;
                mFadeOutAnimator.setFloatValues(((Float) mFadeOutAnimator.getAnimatedValue()).floatValue(), 0.0f);
                mFadeOutAnimator.setDuration(500);
                mFadeOutAnimator.start();
                return;
            }
            case 27: {
                RecyclerView this_ = (RecyclerView) target;
                // Each *Pending flag below is true when its list is empty, the reverse of what the
                // name reads. The block runs only if some list has items.
                if (androidx.recyclerview.widget.RecyclerViewFields.T(this_) != null) {
                    DefaultAnimator animator = (DefaultAnimator) androidx.recyclerview.widget.RecyclerViewFields.T(this_);
                    ArrayList<ItemViewHolder> pendingRemovals = animator.pendingRemovals;
                    boolean removalsPending = pendingRemovals.isEmpty();
                    ArrayList<MoveInfo> pendingMoves = animator.pendingMoves;
                    boolean movesPending = pendingMoves.isEmpty();
                    ArrayList<ChangeInfo> pendingChanges = animator.pendingChanges;
                    boolean changesPending = pendingChanges.isEmpty();
                    ArrayList<ItemViewHolder> pendingAdditions = animator.pendingAdditions;
                    boolean additionsPending = pendingAdditions.isEmpty();
                    if (!removalsPending || !movesPending || !additionsPending || !changesPending) {
                        long removalDuration = animator.removeDuration;
                        // Removals start at once: each holder is tracked in removeAnimations and
                        // fades to alpha 0 over removeDuration.
                        Iterator<ItemViewHolder> removalsIterator = pendingRemovals.iterator();
                        while (removalsIterator.hasNext()) {
                            ItemViewHolder holder = removalsIterator.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animation = view.animate();
                            animator.removeAnimations.add(holder);
                            animation.setDuration(removalDuration).alpha(0.0f).setListener(new RemovalListener(animator, holder, animation, view)).start();
                        }

                        pendingRemovals.clear();
                        if (!movesPending) {
                            // Each batch is copied to a new list and recorded in the animator
                            // before the pending list is cleared, so the runner keeps its items
                            // after the pending list is reused.
                            ArrayList<MoveInfo> moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            animator.movesList.add(moves);
                            pendingMoves.clear();
                            PendingRunner mover = new PendingRunner(animator, moves, 0);
                            // Moves, and likewise changes, wait removeDuration when removals ran
                            // and otherwise start at once. The delay is posted on the first item's
                            // view.
                            if (!removalsPending) {
                                View view = ((MoveInfo) moves.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = v0_2.a;
                                view.postOnAnimationDelayed(mover, removalDuration);
                            } else {
                                mover.run();
                            }

                        }

                        if (!changesPending) {
                            ArrayList<ChangeInfo> changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            animator.changesList.add(changes);
                            pendingChanges.clear();
                            PendingRunner changer = new PendingRunner(animator, changes, 1);
                            if (!removalsPending) {
                                View view = ((ChangeInfo) changes.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = v0_2.a;
                                view.postOnAnimationDelayed(changer, removalDuration);
                            } else {
                                changer.run();
                            }

                        }

                        if (!additionsPending) {
                            ArrayList<ItemViewHolder> additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            animator.additionsList.add(additions);
                            pendingAdditions.clear();
                            PendingRunner adder = new PendingRunner(animator, additions, 2);
                            // Additions wait for everything else. Removals of 120 ms with moves
                            // and changes of 250 ms give max(250, 250) + 120 = 370 ms; with only
                            // changes of 250 ms the wait is 250 ms.
                            if (!removalsPending || !movesPending || !changesPending) {
                                long removalDelay = 0;
                                if (!removalsPending) {
                                    removalDelay = removalDuration;
                                }

                                long moveDelay = 0;
                                if (!movesPending) {
                                    moveDelay = animator.moveDuration;
                                }

                                long changeDelay = 0;
                                if (!changesPending) {
                                    changeDelay = animator.changeDuration;
                                }

                                long totalDelay = Math.max(moveDelay, changeDelay) + removalDelay;
                                View view = ((ItemViewHolder) additions.get(0)).itemView;
                                WeakHashMap weakHashMap = v0_2.a;
                                view.postOnAnimationDelayed(adder, totalDelay);
                            } else {
                                adder.run();
                            }

                        }

                    }

                }

                androidx.recyclerview.widget.RecyclerViewFields.setT0(this_, false);
                return;
            }
            case 28: {
                androidx.recyclerview.widget.StaggeredGridLayoutManagerFields.y0((StaggeredGridLayoutManager) target);
                return;
            }
            default: {
                // Canceled calls are removed through the iterator before their callback is
                // canceled, so the map is not changed outside the iterator. A RuntimeException on
                // one entry is logged, and the sweep continues with the next.
                CallRegistry this_ = (CallRegistry) target;
                Iterator it = this_.calls.entrySet().iterator();
                while (it.hasNext()) {
                    try {
                        Map.Entry entry = (Map.Entry) it.next();
                        Call okHttpCall = (Call) entry.getKey();
                        if (okHttpCall.canceled) {
                            it.remove();
                            ((DataCallback) entry.getValue()).cancel();
                        }
                    } catch (RuntimeException ex) {
                        Log.w("CronetInterceptor", "Unable to propagate cancellation status", ex);
                    }
                }
                return;
            }
        }
    }

    /**
     * Always builds kind 14 with runnable as the target, so running it renames the thread before
     * running runnable.
     */
    public DispatchRunnable(EventDispatcher2 dispatcher, Runnable runnable) {
        this.kind = 14;
        this.target = runnable;
    }
}
