/*
 * Packs a small deferred step into a Runnable: three untyped fields hold its inputs, and the kind
 * chosen at construction decides how run casts and uses them. The steps include delivering HTTP
 * results or load errors to callbacks, completing futures from a producer or from another finished
 * future, finishing a work item and telling its observers, cancelling a named group of work, and
 * sending a custom session command. Others handle a media key for a session and refreshing
 * playback period data. The class shares no state between cases beyond the three fields, and a
 * field of the wrong type for its kind fails with a ClassCastException inside run.
 */
package app.recorder;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.dialog.DialogModule;
import com.google.common.util.concurrent.ListenableFuture;
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import app.dispatch.CacheRunner;
import app.analytics.PlaybackEventCollector;
import app.cachekey.CacheKey;
import app.concurrent.Completer;
import app.concurrent.FutureHolder;
import app.db.LearningEventFlow;
import app.db.SpecIds;
import app.db.SqlStatement;
import app.dbquery.FeatureFlags;
import app.dbutil.QueryPool;
import app.dialog.DialogHost;
import app.emojiconfig.ResultKt;
import app.events.ErrorEvent;
import app.events.LoadEventListener;
import app.functions.Producer;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpResponse;
import app.image.EncodedImage;
import app.imagecache.CacheStore;
import app.imagecache.ClassRef;
import app.lang.FunctionBase;
import app.lang.SignalFlag;
import app.loading.LoadCallback;
import app.logging.Logger;
import app.model.WorkId;
import app.model.WorkSpecStore;
import app.playback.PeriodInfo;
import app.playback.PlayerHandle;
import app.player.EventForwarder;
import app.player.TrackUpdater;
import app.search.SearchCommandCallback;
import app.session.CommandResult;
import app.session.CommandSet;
import app.session.ControllerFacade;
import app.session.ControllerImpl;
import app.session.ControllerRecord;
import app.session.CustomCommand;
import app.session.KeyEventDispatch;
import app.session.ListenerOwner;
import app.session.PlayerSnapshot;
import app.session.PlayerState;
import app.session.SessionCore;
import app.session.SessionDispatcher;
import app.session.SessionHelpers;
import app.session.SessionOwner;
import app.session.SessionTask;
import app.source.LoadData;
import app.source.PeriodId;
import app.surface.SurfaceBinder;
import app.surfaceevents.SurfaceListener;
import app.dispatch3.RunnableTask;
import app.transition.AnimationTarget;
import app.transition.TransitionOperation;
import app.ui.PlaybackFlows;
import app.ui.TrackFlags;
import app.ui.TrackListBuilder;
import app.ui.TypeDispatcher;
import app.util3.CacheRepository;
import app.util3.CrossProcessLock;
import app.work.ExecutionObserver;
import app.work.StartToken;
import app.work.WorkProcessor;
import app.work.WorkRuntime;
import app.work.WorkerTask;
import app.workutil.WorkCancellation;

import future.CallbackListener;
import future.CancelledState;
import future.DirectExecutor;
import future.FutureUtils;
import future.ResultFunction;
import future.ResultFuture;
import future.SettableResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Runs one of several small tasks; {@code kind} selects the task and the three arguments it uses. */
public final class TaskRunner implements Runnable {
    /**
     * Chooses the case in run; any value outside 0 to 21, negatives included, binds a surface
     * view.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the producer under its FunctionBase type; case 8 casts it back to Producer before
     * invoking it.
     */
    public TaskRunner(AtomicBoolean cancelled, Completer completer, Producer producer) {
        this.kind = 8;
        this.first = cancelled;
        this.second = completer;
        this.third = (FunctionBase) producer;
    }

    /**
     * The owner argument is not kept; only the controller, action and extras reach run, in that
     * field order.
     */
    public TaskRunner(ListenerOwner owner, ControllerFacade controller, String action, Bundle extras) {
        this.kind = 16;
        this.first = controller;
        this.second = action;
        this.third = extras;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RequestValidator requestValidator = (RequestValidator) this.first;
                LoadCallback callback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // Any throw here becomes onFailed followed by an executor shutdown. This covers a
                // missing config (the RuntimeException below), the loader casts, and starting the
                // load. On success, the ShutdownCallback shuts the executor down once loading
                // reports back.
                try {
                    CompleteDownloadContinuation config = ResultKt.create(requestValidator.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    CacheEntry cacheEntry = (CacheEntry) config.loader;
                    // The executor is written under the entry's lock before load is started below,
                    // so it is in place when loading begins.
                    synchronized (cacheEntry.lock) {
                        cacheEntry.executor = threadPoolExecutor;
                    }
                    ((CacheUtil) config.loader).load(new ShutdownCallback(callback, threadPoolExecutor));
                } catch (Throwable th) {
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 1: {
                ErrorEvent event = (ErrorEvent) this.first;
                Object listener = this.second;
                Exception exc = (Exception) this.third;
                ((LoadEventListener) listener).onLoadError(event.windowIndex, event.periodId, exc);
                return;
            }
            case 2:
                DialogModule.a((DialogHost) this.first, (Bundle) this.second, (Callback) this.third);
                return;
            case 3: {
                Lock lock = (ReentrantLock) this.first;
                SignalFlag flag = (SignalFlag) this.second;
                Condition condition = (Condition) this.third;
                // The lock must be held for Condition.signal on a ReentrantLock condition.
                // Checking and setting the flag under it makes the signal fire at most once, so a
                // second run finds done true and signals nothing.
                lock.lock();
                try {
                    if (!flag.done) {
                        flag.done = true;
                        condition.signal();
                    }
                } finally {
                    lock.unlock();
                }
                return;
            }
            case 4: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                TransitionOperation operation = (TransitionOperation) this.third;
                // The parent ends the view's transition first; only then is the operation reported
                // complete to its animation target.
                viewGroup.endViewTransition(view);
                ((AnimationTarget) operation.controller.target).complete(operation);
                return;
            }
            case 5: {
                CrossProcessLock holder = (CrossProcessLock) this.first;
                HttpCallback callback = (HttpCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                HttpCall call = (HttpCall) holder.state;
                // A canceled call is reported as a failure with an IOException reading Canceled,
                // even though a response exists. Only an uncanceled call delivers the response.
                if (call.transmitter.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            case 6: {
                CrossProcessLock holder = (CrossProcessLock) this.first;
                HttpCallback callback = (HttpCallback) this.second;
                Throwable error = (Throwable) this.third;
                // Unlike kind 5 there is no cancel check; the error always goes to onFailure.
                callback.onFailure((HttpCall) holder.state, error);
                return;
            }
            case 7: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                Producer producer = (Producer) this.third;
                // When the flag is already set, the producer is not invoked and the completer is
                // left untouched. Otherwise the produced value, or any throwable from invoke,
                // completes it.
                if (!atomicBoolean.get()) {
                    try {
                        completer.set(producer.invoke());
                    } catch (Throwable th) {
                        completer.setException(th);
                    }
                }
                return;
            }
            case 8: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                FunctionBase lambda = (FunctionBase) this.third;
                // Same behaviour as kind 7, with the producer coming through the dedicated
                // constructor.
                if (!atomicBoolean.get()) {
                    try {
                        completer.set(((Producer) lambda).invoke());
                    } catch (Throwable th) {
                        completer.setException(th);
                    }
                }
                return;
            }
            case 9: {
                CacheStore store = (CacheStore) this.first;
                CacheKey key = (CacheKey) this.second;
                EncodedImage image = (EncodedImage) this.third;
                ClassRef classRef = store.stagingArea;
                // The staging entry is removed and the image closed in finally, so a failed write
                // still clears the staging pair and releases the image. The write's exception then
                // propagates.
                try {
                    store.write(key, image);
                } finally {
                    classRef.remove(key, image);
                    image.close();
                }
                return;
            }
            case 10: {
                WorkProcessor processor = (WorkProcessor) this.first;
                FutureHolder holder = (FutureHolder) this.second;
                WorkerTask worker = (WorkerTask) this.third;
                // Starts as true, so if get() is interrupted or the work ended with an exception,
                // observers are told reschedule = true.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean) holder.future.get();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (processor.lock) {
                    WorkId id = SpecIds.toWorkId(worker.spec);
                    String str = id.workSpecId;
                    // Removes the map entry only if it still holds this exact worker, so a
                    // different worker registered under the same id in the meantime stays in
                    // place.
                    if (processor.getWorker(str) == worker) {
                        processor.removeWorker(str);
                    }
                    Logger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + str + " executed; reschedule = " + reschedule);
                    // Observers are notified under processor.lock and after the removal above,
                    // each receiving the same id and reschedule value.
                    for (ExecutionObserver observer : (ArrayList<ExecutionObserver>) processor.listeners) {
                        observer.onExecuted(id, reschedule);
                    }
                }
                return;
            }
            case 11: {
                TypeDispatcher typeDispatcher = (TypeDispatcher) this.first;
                StartToken token = (StartToken) this.second;
                TypeDispatcher extras = (TypeDispatcher) this.third;
                ((WorkProcessor) typeDispatcher.primary).startWork(token, extras);
                return;
            }
            case 12: {
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String name = (String) this.second;
                WorkRuntime runtime = (WorkRuntime) this.third;
                WorkSpecStore specStore = new WorkSpecStore(workDatabase);
                TreeMap map = SqlStatement.queryPool;
                // One placeholder, bound to name at index 1. Specs whose state is 2, 3 or 5 are
                // left out, so only the remaining specs of that name are cancelled below.
                SqlStatement statement = QueryPool.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                statement.bindString(1, name);
                LearningEventFlow learningEventFlow = specStore.database;
                learningEventFlow.assertNotMainThread();
                Cursor cursor = FeatureFlags.query(learningEventFlow, statement, false);
                ArrayList arrayList;
                try {
                    // Sized from getCount so the list does not grow while reading; an empty result
                    // leads to no cancellations.
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    // Cursor and statement are released even if reading a row throws. The
                    // cancellations start only after both are closed.
                    cursor.close();
                    statement.release();
                }
                for (String id : (ArrayList<String>) arrayList) {
                    WorkCancellation.cancel(runtime, id);
                }
                return;
            }
            case 13: {
                ListenableFuture listenableFuture = (ListenableFuture) this.first;
                ResultFuture result = (SettableResult) this.second;
                ResultFunction function = (ResultFunction) this.third;
                Object value;
                try {
                    // Each outcome of the source future maps onto result. Cancellation cancels
                    // result without interrupting; an ExecutionException passes its cause, or
                    // itself when the cause is null; other runtime exceptions and errors pass as
                    // they are. A value goes on to function.
                    value = FutureUtils.getDone(listenableFuture);
                } catch (CancellationException unused) {
                    result.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    result.setException(cause != null ? cause : e);
                    return;
                } catch (RuntimeException | Error e) {
                    result.setException(e);
                    return;
                }
                try {
                    // A throw from function.apply fails result instead of escaping run.
                    result.set(function.apply(value));
                } catch (Throwable th) {
                    result.setException(th);
                }
                return;
            }
            case 14: {
                ResultFuture result = (SettableResult) this.first;
                RunnableTask runnableTask = (RunnableTask) this.second;
                CommandResult commandResult = (CommandResult) this.third;
                try {
                    // When result.value is already a CancelledState, the task is skipped and
                    // result is left as it is. Otherwise the task runs and result completes with
                    // commandResult, or fails with the task's throwable.
                    if (!(result.value instanceof CancelledState)) {
                        runnableTask.run();
                        result.complete(commandResult);
                    }
                } catch (Throwable th) {
                    result.setException(th);
                }
                return;
            }
            case 15:
                PseudoSelectorManager.e((PseudoSelectorManager) this.first, (View) this.second, (PseudoSelectorCallback) this.third);
                return;
            case 16: {
                ControllerFacade controller = (ControllerFacade) this.first;
                String action = (String) this.second;
                Bundle bundle = (Bundle) this.third;
                controller.checkThread();
                ControllerImpl mediaController = controller.impl;
                CustomCommand match = null;
                // Searches the available commands, or an empty set while disconnected, for a
                // command with code 0 whose action equals the given one. The first match wins and
                // ends the search.
                Iterator iterator = (!mediaController.isConnected() ? CommandSet.EMPTY : mediaController.getAvailableCommands()).commands.iterate();
                while (iterator.hasNext()) {
                    CustomCommand candidate = (CustomCommand) iterator.next();
                    if (candidate.commandCode == 0 && candidate.action.equals(action)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    controller.checkThread();
                    // Availability is read again before sending, so a match that is no longer
                    // available sends nothing and no callback is attached.
                    if ((!mediaController.isConnected() ? CommandSet.EMPTY : mediaController.getAvailableCommands()).commands.contains(match)) {
                        // The command sent is built fresh from the action and the caller's extras,
                        // not taken from the matched entry.
                        CustomCommand command = new CustomCommand(action, bundle);
                        Bundle bundle2 = Bundle.EMPTY;
                        controller.checkThread();
                        ListenableFuture future;
                        if (mediaController.isConnected()) {
                            future = mediaController.sendCustomCommand(command);
                        } else {
                            // While disconnected, the future completes at once with
                            // CommandResult(-100) instead of anything being sent.
                            future = FutureUtils.immediateFuture(new CommandResult(-100));
                        }
                        SearchCommandCallback callback = new SearchCommandCallback(action);
                        DirectExecutor executor = DirectExecutor.INSTANCE;
                        // The SearchCommandCallback for this action is attached as a listener on
                        // the returned future through DirectExecutor.INSTANCE.
                        future.addListener(new CallbackListener(0, future, callback), executor);
                    }
                }
                return;
            }
            case 17: {
                KeyEventDispatch dispatch = (KeyEventDispatch) this.first;
                ControllerRecord controllerRecord = (ControllerRecord) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                SessionCore session = (SessionCore) dispatch.session;
                // A controller the session handles gets the key dispatched as a media button. Any
                // other controller gets command 1 sent through the session's dispatcher.
                if (session.handlesController(controllerRecord)) {
                    session.dispatchMediaButton(keyEvent, false, false);
                } else {
                    SessionDispatcher dispatcher = session.callbacks;
                    CacheRepository info = controllerRecord.remoteInfo;
                    dispatcher.dispatchCommand(1, new SessionTask(dispatcher, 7), info, true);
                }
                // Cleared on both paths, once the key has been handled.
                dispatch.pendingTask = null;
                return;
            }
            case 18: {
                SessionCore session = (SessionCore) this.first;
                SessionOwner owner = (SessionOwner) this.second;
                PlayerSnapshot snapshot = (PlayerSnapshot) this.third;
                // Nothing is dispatched once the session is released.
                if (!session.isReleased()) {
                    PlayerState playerState = session.playerState;
                    SessionHelpers.dispatch(playerState, snapshot);
                }
                return;
            }
            case 19: {
                TrackUpdater updater = (TrackUpdater) this.first;
                TrackListBuilder builder = (TrackListBuilder) this.second;
                PeriodId readingPeriod = (PeriodId) this.third;
                PlaybackEventCollector collector = updater.collector;
                // The track list is built once and a copy is stored as mediaPeriods. Playing and
                // reading periods are updated only for a non-empty list, so an empty list keeps
                // the previous ones.
                TrackFlags currentTrackInfo = builder.build();
                CacheRunner playbackInfo = collector.queueTracker;
                PlayerHandle player = collector.player;
                playbackInfo.mediaPeriods = PlaybackFlows.copyOf(currentTrackInfo);
                if (!currentTrackInfo.isEmpty()) {
                    playbackInfo.playingPeriod = (PeriodId) currentTrackInfo.get(0);
                    playbackInfo.readingPeriod = readingPeriod;
                }
                // currentPeriod is computed only when unset, from the player, the new periods, the
                // playing period and the stored period. The timeline refresh below runs in every
                // case.
                if ((PeriodId) playbackInfo.currentPeriod == null) {
                    playbackInfo.currentPeriod = CacheRunner.findCurrentPeriod(player, (PlaybackFlows) playbackInfo.mediaPeriods, (PeriodId) playbackInfo.playingPeriod, (PeriodInfo) playbackInfo.period);
                }
                playbackInfo.updateTimeline(player.getTimeline());
                return;
            }
            case 20: {
                EventForwarder forwarder = (EventForwarder) this.first;
                Pair pair = (Pair) this.second;
                Exception exc = (Exception) this.third;
                ((PlaybackEventCollector) forwarder.owner.listener).onLoadError((Integer) pair.first, (PeriodId) pair.second, exc);
                return;
            }
            case 21: {
                EventForwarder forwarder = (EventForwarder) this.first;
                Pair pair = (Pair) this.second;
                LoadData loadData = (LoadData) this.third;
                ((PlaybackEventCollector) forwarder.owner.listener).onDownstreamFormatChanged((Integer) pair.first, (PeriodId) pair.second, loadData);
                return;
            }
            default:
                // Reached by every kind not handled above, including negatives and values above
                // 21.
                SurfaceBinder.bind((SurfaceBinder) this.first, (SurfaceView) this.second, (SurfaceListener) this.third);
                return;
        }
    }
}
