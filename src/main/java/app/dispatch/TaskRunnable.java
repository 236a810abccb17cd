/*
 * Runs one of many small deferred actions, chosen by an integer kind and applied to a stored
 * target and argument. A caller builds it with the kind and two objects, then hands it to a
 * thread, handler or executor, and run later casts both objects to the types that kind expects. A
 * target or argument of the wrong type for its kind fails with a ClassCastException only when run
 * executes. Kinds 0 through 28 have their own branches; every other value, negative ones included,
 * falls to the default branch.
 */
package app.dispatch;

import app.measurement.MeasurementHolder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.animated.FrameContext;

import app.core.Result;

import app.tagged.TaggedHolder;

import app.work.WorkItem;
import app.work.WorkQueue;
import app.work.WorkUnit;

import app.ui.TypeDispatcher;

import app.util3.CrossProcessLock;

import app.webview.features.CompatAdapter;

import app.font.FontCallback;

import app.host.HostHolder;
import app.host.PostTask;
import app.host.ReplyData;

import app.registry.Registry;
import app.registry.Subscriber;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.welrania.app.feature.learning.NativePaperView;
import com.welrania.app.feature.learning.PendingResult;
import com.welrania.app.feature.learning.AnimationTarget;
import com.welrania.app.feature.learning.ExceptionNotifier;
import com.welrania.app.feature.learning.StringConsumer;

import app.support.ReleasableGuard;
import app.support.StringUtils;

import app.result.ResultCallback;
import app.result.ResultRunnable;

import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import app.group.GroupHolder;
import app.group.ItemHolder;
import app.group.ProxyHolder;
import app.group.ViewHolderEntry;

import app.source.ResultConsumer;
import app.source.ViewKey;

import app.overlay.ListenerHolder;
import app.overlay.ShadowView;

import actions.PendingAction;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import jl.p_2;

import app.job.Deferred;

import kotlin.jvm.functions.Function1;

import app.completion.Completion;

import app.payload.Payload;

import p1.i2_2;
import app.model.Request;

import app.common.Acceptor;
import app.common.LogTags;

import app.frame.FrameCallback;

import app.session.SessionHolder;
import app.session.SessionState;
import app.session.SyncLock;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the meaning of target and argument depends on it.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch ends in return, so no case falls through to the next.
        switch (this.kind) {
            case 0:
                HttpRequest.reportTrackChange((HttpRequest) this.target, (TrackChangeEvent) this.argument);
                return;
            case 1:
                HttpRequest.reportNetworkEvent((HttpRequest) this.target, (NetworkEvent) this.argument);
                return;
            case 2:
                HttpRequest.reportPlaybackError((HttpRequest) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 3:
                HttpRequest.reportPlaybackMetrics((HttpRequest) this.target, (PlaybackMetrics) this.argument);
                return;
            case 4:
                HttpRequest.reportPlaybackState((HttpRequest) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 5:
                ((FontCallback) this.target).deliver((Typeface) this.argument);
                return;
            case 6:
                CrossProcessLock lockOwner = (CrossProcessLock) this.target;
                // acquire and release the monitor before continuing
                synchronized ((SyncLock) this.argument) {
                }
                SessionHolder playerHolder = (SessionHolder) lockOwner.state;
                // value is not used
                String tag = LogTags.TAG;
                // Builds a handle from the collector's current tracked key and sends event 1013
                // through that handle.
                BooleanSupplier collector = playerHolder.session.collector;
                collector.sendEvent(collector.createHandle((ViewKey) collector.tracker.current), 1013, new StateResetter(9));
                return;
            case 7:
                CompatAdapter adapter = (CompatAdapter) this.target;
                ReplyData reply = (ReplyData) this.argument;
                CrossProcessLock lock = ((HostHolder) adapter.target).lock;
                Handler handler = (Handler) lock.delegate;
                // With no handler on the lock, the reply is dropped without posting anything.
                if (handler != null) {
                    handler.post(new PostTask(lock, reply, 2));
                    return;
                }
                return;
            case 8:
                Subscriber subscriber = (Subscriber) this.target;
                Request request = (Request) this.argument;
                Registry registry = subscriber.registry;
                // Subscribes only while the registry is in use (nonzero refCount) and the
                // subscriber has not been released; otherwise the request is ignored.
                if (registry.refCount != 0 && !subscriber.released) {
                    Looper looper = registry.looper;
                    // Stores the acquired handle on the subscriber before adding it to the
                    // registry's list, so the list never holds a subscriber without a handle.
                    subscriber.handle = registry.acquire(looper, subscriber.source, request, false);
                    registry.subscribers.add(subscriber);
                    return;
                }
                return;
            case 9:
                ((FrameContext) this.target).dispatch((FrameCallback) this.argument);
                return;
            case 10:
                PendingResult animationState = (PendingResult) this.target;
                AnimationTarget animationTarget = (AnimationTarget) this.argument;
                // Fails the target only while the reply is still open (finished stays true until it is
                // answered); otherwise nothing happens.
                if (animationState.finished) {
                    animationTarget.failAll("Native page frame timed out");
                    return;
                }
                return;
            case 11:
                NativePaperView animationHelper = (NativePaperView) this.target;
                PendingAction action = (PendingAction) this.argument;
                // When the view is stopped the action is discarded. When it is ready the action
                // runs now, and if it is not ready yet the action waits in frameQueue.
                if (!animationHelper.stopped) {
                    if (animationHelper.ready) {
                        try {
                            action.invoke();
                            return;
                        } catch (Exception exception) {
                            // Errors thrown by the action are not rethrown here; they are passed
                            // to the main handler inside an ExceptionNotifier.
                            animationHelper.mainHandler.post(new ExceptionNotifier(animationHelper, exception, 1));
                            return;
                        }
                    } else {
                        animationHelper.frameQueue.add(action);
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                ((Function1) this.target).invoke((Exception) this.argument);
                return;
            case 13:
                p_2 flagHolder = (p_2) this.target;
                StringConsumer reject = (StringConsumer) this.argument;
                // Clearing the flag before rejecting means repeated runs reject at most once until
                // something sets x again.
                if (flagHolder.x) {
                    flagHolder.x = false;
                    reject.invoke("Reader frame did not commit");
                    return;
                }
                return;
            case 14:
                Runnable runnable = (Runnable) this.target;
                ReleasableGuard guard = (ReleasableGuard) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    guard.release();
                }
            case 15:
                MessageQueueThreadImpl.a((SimpleSettableFuture) this.target, (Callable) this.argument);
                return;
            case 16:
                ProxyHolder proxyHolder = (ProxyHolder) this.target;
                ResultCallback callback = (ResultCallback) this.argument;
                // The callback runs later on the holder's executor, not on the thread running this
                // action.
                proxyHolder.executor.execute(new ResultRunnable(0, callback, proxyHolder));
                return;
            case 17:
                GroupHolder groupHolder = (GroupHolder) this.target;
                ViewGroup container = (ViewGroup) this.argument;
                // Reapplies each entry's saved state to its view within the container, skipping
                // entries whose owner has no view.
                for (ItemHolder itemHolder : (ArrayList<ItemHolder>) groupHolder.items) {
                    ViewHolderEntry holderEntry = (ViewHolderEntry) itemHolder.entry;
                    View itemView = holderEntry.owner.view;
                    if (itemView != null) {
                        StringUtils.apply(holderEntry.state, itemView, container);
                    }
                }
                return;
            case 18:
                ((Acceptor) this.target).accept(this.argument);
                return;
            case 19:
                ((ResultConsumer) this.target).consume((Payload) this.argument);
                return;
            case 20:
                ((Function1) this.target).invoke((Drawable) this.argument);
                return;
            case 21:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                View shadowView = (ShadowView) this.argument;
                ViewParent viewParent = shadowView.getParent();
                // The view is removed from its parent only when that parent is a ViewGroup. The
                // holder's view reference and the listener are cleared in every case.
                ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(shadowView);
                }
                listenerHolder.view = null;
                ReactMarker.removeListener(listenerHolder.listener);
                return;
            case 22:
                WorkQueue workQueue = (WorkQueue) this.target;
                Result message = (Result) this.argument;
                // Holding the queue's lock for the whole loop keeps other code that synchronizes
                // on it from changing the items while each one is told the result.
                synchronized (workQueue.lock) {
                    for (WorkItem item : (ArrayList<WorkItem>) workQueue.items) {
                        item.onExecuted(message, false);
                    }
                }
                return;
            case 23:
                ReleasableGuard releasableGuard = (ReleasableGuard) this.target;
                Runnable task = (Runnable) this.argument;
                try {
                    task.run();
                    return;
                } finally {
                    releasableGuard.release();
                }
            case 24:
                MeasurementHolder measurementHolder = (MeasurementHolder) this.target;
                WorkUnit work = (WorkUnit) this.argument;
                ((TypeDispatcher) measurementHolder.dispatcher).stopWork(work, 3);
                return;
            case 25:
                Runnable lowPriorityTask = (Runnable) this.argument;
                try {
                    // Priority 10 is the standard background level. Any failure to set it is
                    // ignored, and the task runs regardless.
                    Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                lowPriorityTask.run();
                return;
            case 26:
                ((Deferred) this.target).complete((Completion) this.argument);
                return;
            case 27:
                TaggedHolder deviceOwner = (TaggedHolder) this.target;
                i2_2 deviceInfo = (i2_2) this.argument;
                SessionHolder deviceSession = (SessionHolder) deviceOwner.secondary;
                String deviceTag = LogTags.TAG;
                SessionState sessionState = deviceSession.session;
                // The new device info is stored on the session before listeners get event 25, so a
                // listener that reads the session state sees the updated value.
                sessionState.deviceInfo = deviceInfo;
                sessionState.listeners.send(25, new StreamFormatUpdater(deviceInfo));
                return;
            case 28:
                TaggedHolder constraintsOwner = (TaggedHolder) this.target;
                SyncLock resetPlayerConstraintsStateAndNotify = (SyncLock) this.argument;
                // acquire and release the monitor before continuing
                synchronized (resetPlayerConstraintsStateAndNotify) {
                }
                SessionHolder constraintsSession = (SessionHolder) constraintsOwner.secondary;
                String constraintsTag = LogTags.TAG;
                BooleanSupplier constraintsCollector = constraintsSession.session.collector;
                PendingHandle handle = constraintsCollector.createHandle((ViewKey) constraintsCollector.tracker.current);
                // Uses the handle twice: once to address event 1020 and once inside the dispatcher
                // that handles it.
                constraintsCollector.sendEvent(handle, 1020, new ActionDispatcher(handle, resetPlayerConstraintsStateAndNotify));
                return;
            default:
                // Any kind outside 0 through 28 reaches this branch, which expects a scroll
                // parameter as target and a web view as argument.
                DomWebView.b((ScrollToParam) this.target, (DomWebView) this.argument);
                return;
        }
    }

    /**
     * Fixes kind at 1, the network event branch.
     */
    public TaskRunnable(HttpRequest target, NetworkEvent event) {
        this.kind = 1;
        this.target = target;
        this.argument = event;
    }

    /**
     * Fixes kind at 2, the playback error branch.
     */
    public TaskRunnable(HttpRequest target, PlaybackErrorEvent event) {
        this.kind = 2;
        this.target = target;
        this.argument = event;
    }
}
