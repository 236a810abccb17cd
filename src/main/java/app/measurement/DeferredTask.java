/*
 * Runs one of many unrelated deferred actions as a single Runnable, with the integer kind choosing
 * the branch of run() and the type that target is cast to. Most branches act once on their target
 * and return. Three keep work going: kind 11 hands a fresh kind-11 task for the same scheduler to
 * an executor, kind 27 reposts itself on each animation frame, and kind 15 re-executes itself on
 * the runner's executor when a task throws. Shared state is read or swapped under the target's own
 * lock where a branch needs it, and the heavy work is then done outside that lock.
 */
package app.measurement;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import api.ApiConnection;
import api.ConnectionTracker;

import appbar.ToolbarMenuHost;

import client.ApiClient;

import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.u9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.Validation;

import cronet.DelayedAction;
import cronet.RequestHandle;

import drag.DragHelper;

import drm.DrmHandle;

import events.ConnectionTask;

import extract.ExtractorHandle;

import fragment.DialogHost;
import fragment.OperationBatch;
import fragment.TransactionManager;

import http.ClientCall;

import imaging.EncodedImageRef;

import interceptor.CancellationWatcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import loader.ExtractorHolder;

import logging.DebugLog;

import menu.MenuImpl;

import org.chromium.base.TraceEvent;
import org.chromium.base.task.TaskRunnerImpl;

import popup.DropDownList;

import result.ConnectionStatus;

import scheduling.ScheduledQueue;
import scheduling.ScheduledRunner;
import scheduling.ScheduledTask;

import scroll.ListAutoScroller;
import scroll.ScrollRamp;

import sheet.StateSettler;

import source.ProgressiveSource;
import source.SampleBuffer;

import support.ValueHolder;

import sync.CacheLock;

import tasks.ListenerHolder;
import tasks.PendingListener;

import tracing.TraceHelper;

import upstream.LoaderCallback;

import util.Errors;

import widget.ChangeInfo;
import widget.ItemAnimatorBase;
import widget.ItemAnimatorImpl;
import widget.MoveInfo;
import widget.PendingAnimationRunner;
import widget.RemoveAnimationListener;
import widget.ScrollIndicator;
import widget.SizedCache;
import widget.ViewHolderBase;

/**
 * The pair (kind, target) is fixed at construction; a target whose type doesn't match the cast in
 * the chosen branch fails with ClassCastException only when run() executes.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The caller must pair kind with a target of the type that branch expects; nothing here checks
     * the pairing.
     */
    public DeferredTask(int type, Object target) {
        this.kind = type;
        this.target = target;
    }

    /**
     * Used by kind 13: one Runnable is taken from the runner's queue while holding F, and it runs
     * after the lock is released, so the lock is not held during the work. A null queue makes this
     * a no-op. The trace event is closed by try-with-resources even when the runnable throws.
     */
    private final void runNextTask() {
        TaskRunnerImpl task = (TaskRunnerImpl) this.target;
        try (TraceEvent event = TraceEvent.a(task.y)) {
            Runnable next;
            synchronized (task.F) {
                ArrayDeque queue = task.H;
                if (queue == null) {
                    return;
                }
                next = (Runnable) queue.poll();
            }
            next.run();
        }
    }

    /**
     * Used by kind 15: tasks are taken from the runner and run one after another until awaitNext
     * yields null. When FINE logging is on, nanoTime is recorded before each run and start, finish
     * or failure is logged with the elapsed time; the -1 start time is only a placeholder for when
     * logging is off, and it is not read then.
     */
    private final void drainQueue() {
        while (true) {
            ScheduledRunner runner = (ScheduledRunner) this.target;
            ScheduledTask task;
            // The runner's monitor is held only while picking the next task, not while the task
            // runs.
            synchronized (runner) {
                task = runner.awaitNext();
            }
            if (task == null) {
                return;
            }
            ScheduledQueue queue = task.queue;
            ScheduledRunner taskRunner = (ScheduledRunner) this.target;
            // The level is sampled once per task, so the start line and its matching end line are
            // both written or both skipped.
            boolean isLoggable = ScheduledRunner.logger.isLoggable(Level.FINE);
            long startTime;
            if (isLoggable) {
                startTime = System.nanoTime();
                com.facebook.imagepipeline.nativecode.b_2.a(task, queue, "starting");
            } else {
                startTime = -1L;
            }
            try {
                ScheduledRunner.runTask(taskRunner, task);
            } catch (Throwable e) {
                try {
                    // Hand the loop to a fresh thread before the failure propagates.
                    ((ThreadPoolExecutor) taskRunner.backend.executor).execute(this);
                    throw e;
                } finally {
                    // The failure line is written in finally, after the replacement loop has been
                    // queued and while the throwable propagates to the caller.
                    if (isLoggable) {
                        com.facebook.imagepipeline.nativecode.b_2.a(task, queue,
                                "failed a run in "
                                .concat(com.facebook.imagepipeline.nativecode.b_2.r(System.nanoTime() - startTime)));
                    }
                }
            }
            if (isLoggable) {
                com.facebook.imagepipeline.nativecode.b_2.a(task, queue,
                        "finished run in "
                        .concat(com.facebook.imagepipeline.nativecode.b_2.r(System.nanoTime() - startTime)));
            }
        }
    }

    private final void notifyListener() {
        ListenerHolder holder = (ListenerHolder) this.target;
        synchronized (holder.lock) {
            PendingListener listener = (PendingListener) holder.listener;
            if (listener != null) {
                listener.notifyChanged();
            }
        }
    }

    /**
     * Each case casts target to its own type, acts and returns; every kind outside 0 to 28 falls
     * through to default.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        // index is used only by the buffer loop in kind 24.
        int index = 0;
        switch (kind) {
            // Kind 0, also fixed by the ComponentTask constructor, starts uploads on the task's
            // component.
            case 0: {
                ((ComponentTask) this.target).component.runUploads();
                return;
            }
            case 1: {
                // The component name combines the owner's context with a fixed service class name
                // before it is handed to handleComponent.
                ServiceClient client = ((ServiceConnectionHolder) this.target).client;
                client.handleComponent(new ComponentName(((AppMeasurementContext) client.owner).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 2: {
                // Here target is a ConnectionTask whose holder is the ServiceConnectionHolder. The
                // service is checked with requireComponent before C1 receives a ClientTask for the
                // client.
                ServiceClient client = ((ServiceConnectionHolder) ((ConnectionTask) this.target).holder).client;
                u9_2 service = ((AppMeasurementContext) client.owner).measurementService;
                AppMeasurementContext.requireComponent(service);
                service.C1(new ClientTask(client, 0));
                return;
            }
            case 3: {
                // Kind 3, also fixed by the ServiceComponent constructor, builds the component's
                // collaborators in a fixed order, initializing each before it is stored on the
                // component. It then checks the counts, marks the component initialized, applies
                // the cache size, prepares the store, prunes stale trigger URIs, records the first
                // start time and finally starts uploads.
                ServiceComponent component = (ServiceComponent) this.target;
                // checkThread runs before any collaborator is created, and again before the
                // post-initialization steps.
                component.getWorker().checkThread();
                ValueHolder holder = new ValueHolder();
                holder.value = component.sharedState;
                component.stateHolder = holder;
                n9_2 store = new n9_2(component);
                store.v1();
                component.store = store;
                AppMeasurementManager manager = component.manager;
                KeyboardRunnable settings = component.getSettings();
                // A null manager fails here, before the settings object is modified.
                Validation.checkNotNull(manager);
                settings.measurementManager = manager;
                UploadPreferences preferences = new UploadPreferences(component);
                preferences.initialize();
                component.preferences = preferences;
                CacheOperationLambda cacheOperation = new CacheOperationLambda(component);
                cacheOperation.initialize();
                component.cacheOperation = cacheOperation;
                ServiceHelper serviceHelper = new ServiceHelper(component, 1);
                serviceHelper.initialize();
                component.serviceHelper = serviceHelper;
                ja_2 auxiliary = new ja_2(component);
                auxiliary.v1();
                component.auxiliary = auxiliary;
                component.componentTask = new ComponentTask(component);
                // A mismatch between initCount and createCount is only logged as an error;
                // initialization still goes on and the initialized flag is still set.
                if (component.initCount != component.createCount) {
                    component.getLogger().errorLog.logValues(component.initCount, component.createCount, "Not all upload components initialized");
                }
                component.initialized.set(true);
                component.getLogger().verboseLog.log("UploadController is now fully initialized");
                component.getWorker().checkThread();
                // A non-positive configured size leaves the cache untouched. For example, 50 sets
                // maxSize to 50 under the cache lock and then calls trimToSize(50) after the lock
                // is released.
                int cacheSize = component.getSettings().getInt(null, ConfigKeys.CACHE_SIZE);
                if (cacheSize > 0) {
                    AppMeasurementManager cacheOwner = component.manager;
                    ServiceComponent.requireInitialized(cacheOwner);
                    cacheOwner.checkThread();
                    SizedCache cache = cacheOwner.cache;
                    if (cacheSize <= 0) {
                        Errors.illegalArgument("maxSize <= 0");
                        throw null;
                    }
                    synchronized ((CacheLock) cache.lock) {
                        cache.maxSize = cacheSize;
                    }
                    cache.trimToSize(cacheSize);
                }
                n9_2 storeToPrepare = component.store;
                // requireInitialized is called on each store reference before it is used.
                ServiceComponent.requireInitialized(storeToPrepare);
                storeToPrepare.G1();
                n9_2 triggerStore = component.store;
                ServiceComponent.requireInitialized(triggerStore);
                triggerStore.s1();
                triggerStore.u1();
                if (triggerStore.h2()) {
                    ConfigKey maxAge = ConfigKeys.TRIGGER_URI_MAX_AGE;
                    // A configured max age of 0 turns pruning off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.l2();
                        AppMeasurementContext context = (AppMeasurementContext) triggerStore.y;
                        // Rows whose timestamp is more than the max age away from now, in either
                        // direction, are deleted. For example, with max age 86400000 and now
                        // 1000000000000, a row stamped 999900000000 is 100000000 ms away and is
                        // removed. The bound arguments are strings, so the cast makes SQLite
                        // compare the age as an integer.
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        // Only a positive deletion count is logged.
                        if (deleted > 0) {
                            DiagnosticLogger logger = context.logger;
                            AppMeasurementContext.requireComponent(logger);
                            logger.verboseLog.logValue("Deleted stale trigger uris. rowsDeleted", deleted);
                        }
                    }
                }
                // The start time is written only while it is still 0, so later runs keep the first
                // recorded value.
                if (component.preferences.startTime.get() == 0L) {
                    LongPreference startTime = component.preferences.startTime;
                    component.getClock();
                    startTime.set(System.currentTimeMillis());
                }
                // Uploads begin only after every step above has completed without throwing.
                component.runUploads();
                return;
            }
            case 4: {
                EventLogger eventLogger = ((AppMeasurementContext) this.target).eventLogger;
                // The event logger is checked before the fixed legacy event name is handled.
                AppMeasurementContext.requireEventLogger(eventLogger);
                eventLogger.handleEvent("legacy_log_event");
                return;
            }
            // The delay is read from SCHEDULE_DELAY each time the task runs, not when the task is
            // created.
            case 5: {
                ((AppMeasurementContext) ((ActionReceiver) this.target).target).getDelayedTask().schedule((Long) ConfigKeys.SCHEDULE_DELAY.get(null));
                return;
            }
            case 6: {
                Object object;
                // f is taken and reset to the static k while holding a; the taken value goes to i
                // after the lock is released, so i never runs under that lock.
                androidx.lifecycle.c0_2 holder = (androidx.lifecycle.c0_2) this.target;
                synchronized (holder.a) {
                    object = ((androidx.lifecycle.c0_2) this.target).f;
                    ((androidx.lifecycle.c0_2) this.target).f = androidx.lifecycle.c0_2.k;
                }
                ((androidx.lifecycle.c0_2) this.target).i(object);
                return;
            }
            case 7: {
                // Starts a fade-out. State 1 cancels the running animation first, state 2 goes
                // straight on, and any other state returns without change. The animator then runs
                // from its current value to 0 over 500 ms with state 3; for example, from 0.6 it
                // animates 0.6 → 0.
                ScrollIndicator indicator = (ScrollIndicator) this.target;
                ValueAnimator animator = indicator.animator;
                int state = indicator.animationState;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                indicator.animationState = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 8: {
                // Runs the item animator's pending animations in phases. Removals start at once.
                // Moves and changes wait removeDuration when something was removed. Additions wait
                // for the removals plus the longer of the move and change durations.
                RecyclerView recyclerView = (RecyclerView) this.target;
                ItemAnimatorBase itemAnimator = androidx.recyclerview.widget.RecyclerViewFields.m0(recyclerView);
                if (itemAnimator != null) {
                    ItemAnimatorImpl animator = (ItemAnimatorImpl) itemAnimator;
                    long removeDuration = animator.removeDuration;
                    ArrayList removals = animator.pendingRemovals;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = animator.pendingMoves;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = animator.pendingChanges;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = animator.pendingAdditions;
                    boolean additionsEmpty = additions.isEmpty();
                    // With nothing pending no animation starts, but the flag below is still
                    // cleared. The flag is cleared whether or not the RecyclerView has an item
                    // animator.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        for (ViewHolderBase holder : (ArrayList<ViewHolderBase>) removals) {
                            View view = holder.itemView;
                            ViewPropertyAnimator viewAnimator = view.animate();
                            animator.removeAnimations.add(holder);
                            // Each removal fades alpha to 0 over removeDuration and is tracked in
                            // removeAnimations.
                            viewAnimator.setDuration(removeDuration).alpha(0.0F)
                                    .setListener(new RemoveAnimationListener(animator, holder, viewAnimator, view))
                                    .start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // The pending moves are copied into a batch kept in movesList and the
                            // pending list is cleared, so moves queued later don't join this
                            // batch; changes and additions are batched the same way below.
                            ArrayList list = new ArrayList<>();
                            list.addAll(moves);
                            animator.movesList.add(list);
                            moves.clear();
                            PendingAnimationRunner runner = new PendingAnimationRunner(animator, list, 0);
                            if (!removalsEmpty) {
                                // The delayed runner is posted on the first item's view; when
                                // nothing was removed it runs right away instead.
                                View view = ((MoveInfo) list.get(0)).holder.itemView;
                                WeakHashMap animatorMap = androidx.core.view.s0_2.a;
                                view.postOnAnimationDelayed(runner, removeDuration);
                            } else {
                                runner.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList list = new ArrayList<>();
                            list.addAll(changes);
                            animator.changesList.add(list);
                            changes.clear();
                            PendingAnimationRunner runner = new PendingAnimationRunner(animator, list, 1);
                            if (!removalsEmpty) {
                                View view = ((ChangeInfo) list.get(0)).holder.itemView;
                                WeakHashMap animatorMap = androidx.core.view.s0_2.a;
                                view.postOnAnimationDelayed(runner, removeDuration);
                            } else {
                                runner.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList list = new ArrayList<>();
                            list.addAll(additions);
                            animator.additionsList.add(list);
                            additions.clear();
                            PendingAnimationRunner runner = new PendingAnimationRunner(animator, list, 2);
                            // Additions run at once only when there were no removals, moves or
                            // changes.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                runner.run();
                            } else {
                                long removalDelay = removalsEmpty ? 0L : removeDuration;
                                // For example, removals with removeDuration 120 plus moves and
                                // changes of 250 each give 250 + 120 = 370 ms. Only moves of 250
                                // with no removals give 250 ms.
                                long delay = Math.max(!movesEmpty ? animator.moveDuration : 0L, !changesEmpty ? animator.changeDuration : 0L) + removalDelay;
                                View view = ((ViewHolderBase) list.get(0)).itemView;
                                WeakHashMap animatorMap = androidx.core.view.s0_2.a;
                                view.postOnAnimationDelayed(runner, delay);
                            }
                        }
                    }
                }
                androidx.recyclerview.widget.RecyclerViewFields.setJ0(recyclerView, false);
                return;
            }
            case 9: {
                androidx.recyclerview.widget.StaggeredGridLayoutManagerFields.y0((StaggeredGridLayoutManager) this.target);
                return;
            }
            case 10: {
                com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) this.target;
                manager.C.e(manager);
                return;
            }
            case 11: {
                EncodedImageRef image;
                int status;
                // g and h are taken, and g and i cleared, under the scheduler's monitor; the image
                // work below runs outside it.
                synchronized ((com.facebook.imagepipeline.producers.q0_2) this.target) {
                    com.facebook.imagepipeline.producers.q0_2 scheduler = (com.facebook.imagepipeline.producers.q0_2) this.target;
                    image = scheduler.g;
                    status = scheduler.h;
                    scheduler.g = null;
                    scheduler.i = false;
                }
                // Only a valid image is processed. It is closed after m returns, or closed quietly
                // before the error is rethrown if m fails, so the reference is released on both
                // paths.
                if (EncodedImageRef.isValid(image)) {
                    try {
                        com.facebook.imagepipeline.producers.q0_2.m((com.facebook.imagepipeline.producers.q0_2) this.target,
                                image, status);
                    } catch (Throwable e) {
                        EncodedImageRef.closeQuietly(image);
                        throw e;
                    }
                    image.close();
                }
                com.facebook.imagepipeline.producers.q0_2 scheduler = (com.facebook.imagepipeline.producers.q0_2) this.target;
                boolean rescheduled;
                // j is cleared and q is consulted under the same monitor. When q returns true, a
                // new kind-11 task for this scheduler goes to the executor held in k.d.
                synchronized (scheduler) {
                    scheduler.j = false;
                    rescheduled = scheduler.q();
                }
                if (rescheduled) {
                    ((Executor) scheduler.k.d).execute(new DeferredTask(11, scheduler));
                }
                return;
            }
            case 12: {
                DebugLog.log("f", "Attempting to drain the message queue after 100ms");
                ((com.facebook.react.devsupport.f_2) this.target).a();
                return;
            }
            case 13: {
                runNextTask();
                return;
            }
            case 14: {
                notifyListener();
                return;
            }
            case 15: {
                drainQueue();
                return;
            }
            case 16: {
                DelayedAction action = (DelayedAction) this.target;
                // skipNext swallows one firing: the run that finds it set only clears it, and the
                // next run fires.
                if (action.skipNext) {
                    action.skipNext = false;
                } else {
                    action.fire();
                }
                return;
            }
            case 17: {
                DialogHost host = (DialogHost) this.target;
                host.dismissListener.onDismiss(host.dialog);
                return;
            }
            case 18: {
                OperationBatch batch = (OperationBatch) this.target;
                // An empty batch is not executed.
                if (!batch.pending.isEmpty()) {
                    batch.execute();
                }
                return;
            }
            case 19: {
                ((TransactionManager) this.target).executePending(true);
                return;
            }
            case 20: {
                ((ApiConnection) this.target).refresh();
                return;
            }
            case 21: {
                // Here target is a ValueHolder wrapping the ApiConnection. The disconnect reason
                // names the client's runtime class.
                ApiClient apiClient = ((ApiConnection) ((ValueHolder) this.target).value).client;
                apiClient.disconnect(apiClient.getClass().getName() + " disconnecting because it was signed out.");
                return;
            }
            case 22: {
                ((ConnectionTracker) this.target).listener.onResult(new ConnectionStatus(4, null, null));
                return;
            }
            case 23: {
                // Rebuilds the menu from the window callback. If onCreatePanelMenu or
                // onPreparePanel returns false, the menu is cleared again, so no half-built menu
                // remains. A menu that is not a MenuImpl is rebuilt without pausing change
                // dispatch.
                ToolbarMenuHost host = (ToolbarMenuHost) this.target;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.getMenu();
                MenuImpl menuImpl = menu instanceof MenuImpl ? (MenuImpl) menu : null;
                if (menuImpl != null) {
                    menuImpl.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatch resumes even if the callback throws.
                    if (menuImpl != null) {
                        menuImpl.startDispatchingChanges();
                    }
                }
                return;
            }
            case 24: {
                // Releases the source. Each sample buffer is reset and drops its DRM handle and
                // format, then the extractor is released and the holder's extractor and input are
                // cleared. Nulling each handle after release means a second run finds nothing left
                // to release.
                ProgressiveSource source = (ProgressiveSource) (LoaderCallback) this.target;
                SampleBuffer[] buffers = source.sampleBuffers;
                int length = buffers.length;
                for (; index < length; index++) {
                    SampleBuffer buffer = buffers[index];
                    buffer.reset(true);
                    DrmHandle drmHandle = buffer.drmHandle;
                    if (drmHandle != null) {
                        drmHandle.release(buffer.eventDispatcher);
                        buffer.drmHandle = null;
                        buffer.drmFormat = null;
                    }
                }
                ExtractorHolder holder = source.extractorHolder;
                ExtractorHandle extractor = (ExtractorHandle) holder.extractor;
                if (extractor != null) {
                    extractor.release();
                    holder.extractor = null;
                }
                holder.input = null;
                return;
            }
            case 25: {
                // Each canceled call's entry is removed through the iterator, so the map can
                // shrink during the walk, and then its request is cancelled. A RuntimeException
                // from one entry is logged and the loop moves on to the next.
                Iterator iterator = ((CancellationWatcher) this.target).activeCalls.entrySet().iterator();
                while (iterator.hasNext()) {
                    try {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((ClientCall) entry.getKey()).canceled) {
                            iterator.remove();
                            ((RequestHandle) entry.getValue()).cancel();
                        }
                    } catch (RuntimeException runtimeException) {
                        Log.w("CronetInterceptor", "Unable to propagate cancellation status", runtimeException);
                    }
                }
                return;
            }
            case 26: {
                StateSettler settler = (StateSettler) this.target;
                // posted is cleared first, so the settler can be posted again.
                settler.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settler.behavior;
                DragHelper dragHelper = behavior.O;
                // While the drag helper is still settling, applyState is called with the target
                // state. Once settling has stopped and N equals 2, P is called with the target
                // state instead.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.applyState(settler.targetState);
                } else if (behavior.N == 2) {
                    behavior.P(settler.targetState);
                }
                return;
            }
            case 27: {
                // One auto-scroll frame. After a reset, the ramp restarts at the current time with
                // stopValue 0.5. Animation stops once the ramp is past stopTime plus
                // rampDownDuration, or once shouldAnimate is false. Otherwise the list is scrolled
                // by one delta and this task is reposted for the next frame.
                ListAutoScroller scroller = (ListAutoScroller) this.target;
                DropDownList targetView = scroller.targetView;
                ScrollRamp ramp = scroller.ramp;
                if (scroller.animating) {
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long startTime = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastTime = startTime;
                        ramp.stopValue = 0.5F;
                    }
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                    } else {
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis;
                            // A single ACTION_CANCEL (action 3) is sent to the target view, so the
                            // view ends any gesture it was tracking before scrolling takes over.
                            MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis = SystemClock.uptimeMillis(),
                                    uptimeMillis, 3, 0.0F, 0.0F, 0);
                            targetView.onTouchEvent(motionEvent);
                            motionEvent.recycle();
                        }
                        // lastTime is set by the reset branch; while it is still 0, no delta can
                        // be computed.
                        if (ramp.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.getValueAt(now);
                        long elapsed = now - ramp.lastTime;
                        ramp.lastTime = now;
                        // The delta is elapsed ms × (4v − 4v²) × targetVelocity, where the middle
                        // factor peaks at 1 for v = 0.5 and is 0 at v = 0 or 1. For example, 16
                        // ms, v = 0.5 and velocity 2 give 16 × 1 × 2 = 32, truncated to int.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
                        scroller.listView.scrollListBy(delta);
                        WeakHashMap animatorMap = androidx.core.view.s0_2.a;
                        // The same instance is reposted, so the loop continues until animating
                        // becomes false.
                        targetView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 28: {
                ((org.chromium.net.impl.d0) this.target).h++;
                return;
            }
            // Every other kind runs the CallbackTask inside a trace section. If the callback
            // throws, the section is still ended, and any failure from endSection is attached as
            // suppressed, so the callback's own error is the one rethrown.
            default: {
                TraceHelper.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                CallbackTask callback = (CallbackTask) this.target;
                try {
                    callback.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            }
        }
    }

    /**
     * Fixes kind 0, so run() calls runUploads on the task's component.
     */
    public DeferredTask(ComponentTask task, boolean flag) {
        this.kind = 0;
        this.target = task;
    }

    /**
     * Fixes kind 3, the full initialization sequence for the service component.
     */
    public DeferredTask(ServiceComponent serviceComponent, ServiceComponentTag tag) {
        this.kind = 3;
        this.target = serviceComponent;
    }
}
