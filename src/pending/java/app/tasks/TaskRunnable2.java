/*
 * Packs a selector, a target and an argument into one Runnable, so that many unrelated deferred
 * actions can be posted to executors, handlers and listeners through a single class. run()
 * switches on taskType, casts target and argument to the types that case needs, and performs one
 * short action. Examples include continuing a SerialExecutor chain, notifying listeners, updating
 * player state, swapping a video surface, chaining a deferred task, cancelling work and detecting
 * the network type. Each instance reads only its own two objects, plus whatever shared or static
 * fields its case touches.
 */
package app.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.runtime.ReactHostImpl;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import expo.modules.webview.DomWebView;
import expo.modules.webview.ScrollToParam;

import activity.ComponentHost;
import activity.ConnectionHolder;
import activity.LifecycleHook;
import analytics.EventCollector;
import analytics.EventStamp;
import app.dispatch.DelegateHolder;
import app.dispatch2.DispatchHolder;
import app.dispatch2.WorkKey;
import app.net.support.EventReceiver;
import app.reloadscreen.bindings.ReloadOverlay;
import app.reloadscreen.bindings.ReloadView;
import app.retry.ExecutionListener;
import app.retry.WorkManagerHelper;
import app.retry.WorkProcessor;
import app.retry.WorkToken;
import app.session.SessionCallback;
import arrays.ArrayConversions;
import audio.FlowCollectors;
import cancellation.WorkCancellation;
import common.DisplayInfoCallback;
import common.HandlerWrapper;
import common.NetworkTypeObserver;
import common.PlatformUtil;
import common.ReadySignal;
import common.StateDispatch;
import common.StateHolder;
import common.ValueConsumer;
import concurrent.BaseFuture;
import concurrent.CancellationState;
import concurrent.DirectFuture;
import concurrent.PendingFuture;
import constraints.ConstraintListener;
import deferred.CompletionForwarder;
import deferred.DeferredTask;
import extractor.SeekTable;
import fonts.FontCallback;
import fragments.Effect;
import fragments.EffectsController;
import fragments.Operation;
import handlers.ResultHandler;
import host.HostActivity;
import items.StreamItem;
import jh.Intrinsics;
import media.FrameSize;
import player.ComponentListener;
import player.CountersEvent;
import player.DecoderCounters;
import player.PlayerCore;
import player.VideoSizeEvent;
import pseudo.PseudoClassSet;
import results.Outcome;
import scheduling.TimeoutRunner;
import source.ItemContainer;
import source.PeriodId;
import states.ViewStateApplier;
import streams.ItemSink;
import trackers.ConstraintTracker;
import transforms.StateFunction;
import updates.LaunchProcedure;
import updates.LaunchTask;
import v3.AlphaHolder;
import video.SurfaceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs one of several small deferred actions, selected by {@link #taskType}. */
public final class TaskRunnable2 implements Runnable {
    /**
     * Values 0 to 28 each have their own case, and any other value runs the final SessionCallback
     * branch.
     */
    public final int taskType;

    public final Object target;

    public final Object argument;

    /**
     * Types are not checked here. A target or argument that does not match taskType fails with
     * ClassCastException only when run() executes.
     */
    public TaskRunnable2(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                {
                    Runnable command = (Runnable) target;
                    SerialExecutor executor = (SerialExecutor) argument;
                    // The command runs inside try so that drainQueue in finally starts the next
                    // queued task. If the command threw and drainQueue were skipped, current would
                    // stay set and the executor would never drain again.
                    try {
                        command.run();
                    } finally {
                        executor.drainQueue();
                    }
                    return;
                }
            case 1:
                {
                    WorkProcessor processor = (WorkProcessor) target;
                    WorkKey id = (WorkKey) argument;
                    // Each listener is told that id executed, with false as the flag, while
                    // processor.lock is held.
                    synchronized (processor.lock) {
                        for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                            listener.onExecuted(id, false);
                        }
                    }
                    return;
                }
            case 2:
                {
                    TimeoutRunner runner = (TimeoutRunner) target;
                    WorkToken token = (WorkToken) argument;
                    ((AlphaHolder) runner.launcher).stop(token, 3);
                    return;
                }
            case 3:
                ((FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 4:
                ((ValueConsumer) target).accept(argument);
                return;
            case 5:
                ((ItemContainer) target).applySeekTable((SeekTable) argument);
                return;
            case 6:
                {
                    // target must be a HostActivity. A LifecycleHook built from holder and host is
                    // added as an observer of the host's lifecycle.
                    ComponentHost host = (HostActivity) target;
                    ConnectionHolder holder = (ConnectionHolder) argument;
                    host.lifecycle.addObserver(new LifecycleHook(0, holder, host));
                    return;
                }
            case 7:
                {
                    EffectsController controller = (EffectsController) target;
                    ViewGroup container = (ViewGroup) argument;
                    Intrinsics.f("$container", container);
                    for (Effect effect : (ArrayList<Effect>) controller.effects) {
                        Operation operation = (Operation) effect.operation;
                        View view = operation.fragment.view;
                        // Operations whose fragment has no view are skipped; the rest get their
                        // final state applied within container.
                        if (view != null) {
                            ViewStateApplier.apply(operation.finalState, view, container);
                        }
                    }
                    return;
                }
            case 8:
                {
                    LaunchProcedure procedure = (LaunchProcedure) target;
                    Exception error = (Exception) argument;
                    // The error is recorded and both launch tasks are removed from pendingTasks
                    // before checkFinished runs. This way the check sees the failure and no longer
                    // waits on either launch.
                    procedure.errors.add(error);
                    procedure.pendingTasks.removeAll(ArrayConversions.toList(new LaunchTask[]{LaunchTask.LAUNCH_NEW_UPDATE, LaunchTask.LAUNCH_CACHED_UPDATE}));
                    procedure.checkFinished();
                    return;
                }
            case 9:
                {
                    Iterable listeners = (List) target;
                    ConstraintTracker tracker = (ConstraintTracker) argument;
                    for (ConstraintListener listener : (Iterable<ConstraintListener>) listeners) {
                        // currentState is read again for each listener rather than once before the
                        // loop.
                        listener.onConstraintChanged(tracker.currentState);
                    }
                    return;
                }
            case 10:
                {
                    ReactHostImpl host = (ReactHostImpl) target;
                    DeferredTask task = (DeferredTask) argument;
                    AtomicInteger counter = ReactHostImpl.y;
                    Exception error = task.getError();
                    // This action is valid only for a failed task: a null error throws
                    // IllegalStateException, and the host is never called.
                    if (error == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    host.g(error);
                    return;
                }
            case 11:
                {
                    DispatchHolder holder = (DispatchHolder) target;
                    FrameSize size = (FrameSize) argument;
                    ComponentListener listener = (ComponentListener) holder.listener;
                    String deviceInfo = PlatformUtil.deviceInfo;
                    PlayerCore player = listener.player;
                    // The size is stored on the player before event 25 is sent, so the player
                    // already holds it when listeners are notified.
                    player.videoSize = size;
                    player.listeners.sendEvent(25, new VideoSizeEvent(size));
                    return;
                }
            case 12:
                {
                    DispatchHolder holder = (DispatchHolder) target;
                    DecoderCounters counters = (DecoderCounters) argument;
                    // Entering and leaving the counters' monitor makes writes that other threads
                    // made under that lock visible here before the counters are sent.
                    synchronized (counters) {}
                    ComponentListener listener = (ComponentListener) holder.listener;
                    String deviceInfo = PlatformUtil.deviceInfo;
                    EventCollector collector = listener.player.analytics;
                    // The event time is built for the period the queue is currently reading, and
                    // event 1020 then carries the counters with that time.
                    EventStamp eventTime = collector.createEventTime((PeriodId) collector.periodQueue.readingPeriodId);
                    collector.sendEvent(eventTime, 1020, new CountersEvent(eventTime, counters));
                    return;
                }
            case 13:
                {
                    Callable callable = (Callable) target;
                    DelegateHolder future = (DelegateHolder) argument;
                    CompletionForwarder forwarder = new CompletionForwarder(future, 0);
                    try {
                        // The callable must return a DeferredTask. A null return fails at
                        // task.lock with NullPointerException, which is reported through
                        // setException like any other failure that is not a cancellation.
                        DeferredTask task = (DeferredTask) callable.call();
                        // Reading completed and adding the continuation happen as one step under
                        // the task's lock; the inner block re-enters the same lock.
                        synchronized (task.lock) {
                            boolean completed;
                            synchronized (task.lock) {
                                completed = task.completed;
                            }
                            // A task that has already completed is forwarded now; otherwise
                            // forwarder waits in the task's continuations.
                            if (completed) {
                                forwarder.then(task);
                            } else {
                                task.continuations.add(forwarder);
                            }
                        }
                    } catch (CancellationException e) {
                        // Cancellation is kept apart from failure: a CancellationException marks
                        // the future cancelled rather than failed.
                        future.setCancelled();
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 14:
                {
                    SurfaceProvider provider = (SurfaceProvider) target;
                    SurfaceTexture texture = (SurfaceTexture) argument;
                    SurfaceTexture oldTexture = provider.texture;
                    Surface oldSurface = provider.surface;
                    // The new surface is stored and every listed player is switched to it before
                    // the old texture and surface are released, so those players move off the old
                    // surface first.
                    Surface surface = new Surface(texture);
                    provider.texture = texture;
                    provider.surface = surface;
                    for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) provider.listeners) {
                        listener.player.setVideoSurface(surface);
                    }
                    // The null checks cover a provider that had no previous texture or surface;
                    // the two are released independently.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 15:
                {
                    WorkManagerHelper workManager = (WorkManagerHelper) target;
                    // WorkCancellation takes the id as a string, so the UUID is converted first.
                    String id = ((UUID) argument).toString();
                    Intrinsics.e("id.toString()", id);
                    WorkCancellation.cancelById(workManager, id);
                    return;
                }
            case 16:
                ((ItemSink) target).deliver((StreamItem) argument);
                return;
            case 17:
                {
                    // This follows the same sequence as case 0 and is reached through the
                    // two-argument constructor that SerialExecutor mode 2 uses.
                    SerialExecutor executor = (SerialExecutor) argument;
                    Runnable command = (Runnable) target;
                    // This throws NullPointerException before the command runs if executor is
                    // null, rather than afterwards in the finally block.
                    executor.getClass();
                    try {
                        command.run();
                    } finally {
                        executor.drainQueue();
                    }
                    return;
                }
            case 18:
                PseudoSelectorManager.a((View) target, (PseudoClassSet) argument);
                return;
            case 19:
                PseudoSelectorManager.i((View) target, (PseudoClassSet) argument);
                return;
            case 20:
                {
                    ReloadOverlay overlay = (ReloadOverlay) target;
                    View view = (ReloadView) argument;
                    ViewParent parent = view.getParent();
                    ViewGroup group;
                    // Only a ViewGroup parent can remove the view. A null or other parent leaves
                    // the view attached, but the overlay reference and the marker listener are
                    // still cleared.
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup) parent;
                    } else {
                        group = null;
                    }
                    if (group != null) {
                        group.removeView(view);
                    }
                    overlay.overlayView = null;
                    ReactMarker.removeListener(overlay.markerListener);
                    return;
                }
            case 21:
                {
                    Context context = (Context) target;
                    ReadySignal signal = (ReadySignal) argument;
                    // The static AudioManager is assigned before signal.open(), so anything
                    // released by the signal finds it set.
                    FlowCollectors.audioManager = (AudioManager) context.getSystemService("audio");
                    signal.open();
                    return;
                }
            case 22:
                {
                    StateHolder holder = (StateHolder) target;
                    // The new state is computed from holder.state and written back to it before
                    // anything is posted.
                    Object state = holder.state = ((StateFunction) argument).apply(holder.state);
                    StateDispatch dispatch = new StateDispatch(holder, state, 1);
                    HandlerWrapper handler = (HandlerWrapper) holder.handler;
                    // If the handler's looper thread has died, the state change is kept but no
                    // StateDispatch is posted.
                    if (handler.handler.getLooper().getThread().isAlive()) {
                        handler.post(dispatch);
                    }
                    return;
                }
            case 23:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) target;
                    Context context = (Context) argument;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Each run registers a new EventReceiver for connectivity-change broadcasts,
                    // so running this twice adds two registrations.
                    context.registerReceiver(new EventReceiver(3, observer), filter);
                    return;
                }
            case 24:
                {
                    EventReceiver receiver = (EventReceiver) target;
                    Context context = (Context) argument;
                    NetworkTypeObserver observer = (NetworkTypeObserver) receiver.observer;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    // Maps the active connection to a network type code.
                    int networkType;
                    resolve: {
                        // A missing ConnectivityManager, or a SecurityException while reading the
                        // active network, gives 0. No active network, or one that is not
                        // connected, gives 1.
                        if (connectivityManager == null) {
                            networkType = 0;
                            break resolve;
                        }
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            networkType = 0;
                            break resolve;
                        }
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                            break resolve;
                        }
                        // Non-mobile types map directly: type 1 gives 2, 6 gives 5, 9 gives 7, and
                        // any other unlisted type gives 8.
                        switch (activeNetworkInfo.getType()) {
                            case 0:
                            case 4:
                            case 5:
                                // Mobile connections are told apart by their subtype below.
                                break;
                            case 1:
                                networkType = 2;
                                break resolve;
                            case 6:
                                networkType = 5;
                                break resolve;
                            case 9:
                                networkType = 7;
                                break resolve;
                            default:
                                networkType = 8;
                                break resolve;
                        }
                        // For example, subtype 13 gives 5 and subtype 2 gives 3. Subtype 20 gives
                        // 9 only on API 29 and later, and 0 otherwise. Unlisted subtypes give 6.
                        switch (activeNetworkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                networkType = 3;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 4;
                                break;
                            case 13:
                                networkType = 5;
                                break;
                            case 18:
                                networkType = 2;
                                break;
                            case 20:
                                if (Build.VERSION.SDK_INT >= 29) {
                                    networkType = 9;
                                } else {
                                    networkType = 0;
                                }
                                break;
                            default:
                                networkType = 6;
                                break;
                        }
                    }
                    // On API 31 and later, code 5 (whether from type 6 or subtype 13) is not
                    // reported directly; DisplayInfoCallback.register is called instead. Every
                    // other code goes straight to updateNetworkType.
                    if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                        DisplayInfoCallback.register(context, observer);
                    } else {
                        observer.updateNetworkType(networkType);
                    }
                    return;
                }
            case 25:
                {
                    BaseFuture future = (DirectFuture) target;
                    Future pending = (PendingFuture) argument;
                    // If the DirectFuture's value is a CancellationState, pending is cancelled
                    // with false, which per the Future contract does not interrupt a running task.
                    if (future.value instanceof CancellationState) {
                        pending.cancel(false);
                    }
                    return;
                }
            case 26:
                ((ResultHandler) target).handle((Outcome) argument);
                return;
            case 27:
                DomWebView.b((ScrollToParam) target, (DomWebView) argument);
                return;
            case 28:
                MessageQueueThreadImpl.a((SimpleSettableFuture) target, (Callable) argument);
                return;
            // Any taskType outside 0 to 28 lands here, so target must be a SessionCallback and
            // argument a HostActivity.
            default:
                ((SessionCallback) target).onActivity((HostActivity) argument);
                return;
        }
    }

    /**
     * This constructor is fixed to selector 17. The command goes in target and the executor in
     * argument, the same layout that case 0 expects.
     */
    public TaskRunnable2(SerialExecutor executor, Runnable command) {
        taskType = 17;
        this.argument = executor;
        target = command;
    }
}
