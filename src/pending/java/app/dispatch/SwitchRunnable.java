/*
 * Packs a branch number and up to three arguments into one Runnable. run casts firstArg, secondArg
 * and thirdArg to the types its branch expects, so the creator must pass them in exactly that
 * order and those types, or a ClassCastException follows. Branches cover emoji font loading, work
 * completion and cancellation, HTTP callback delivery, view transitions, future transformation and
 * completion, media session commands and key events, playback queue updates and disk cache writes.
 * The two typed constructors fix types 12 and 22, and type 22, like any value not listed, runs the
 * default branch.
 */
package app.dispatch;

import app.analytics.EventCollector;
import app.cache.OfflineCache;
import app.callbacks.CommandCallback;
import app.collect.ArrayFrozenList;
import app.collect.FrozenList;
import app.collect.FrozenListBuilder;
import app.concurrent.FutureHolder;
import app.concurrent.ResultCompleter;
import app.db.DbUtils;
import app.dialog.DialogHost;
import app.dispatch2.ComponentHolder;
import app.dispatch2.WorkId;
import app.dispatch2.WorkSpecQueries;
import app.drm.DispatchTarget;
import app.drm.SessionErrorListener;
import app.fonts.FontConfigs;
import app.fragment.OperationQueue;
import app.fragment.TransitionOperation;
import app.functions.CompletionCallback;
import app.futures.CallbackListener;
import app.futures.Cancelled;
import app.futures.PendingResult;
import app.futures.SameThreadExecutor;
import app.futures.SettableResult;
import app.futures.Transform;
import app.http.ApiResponse;
import app.http.HttpCall;
import app.http.ResponseCallback;
import app.ids.WorkIds;
import app.jobs.CancelWork;
import app.keys.CacheKey;
import app.lang.BooleanHolder;
import app.lang.LambdaBase;
import app.loader.LoadEventForwarder;
import app.loader.PlayerTask;
import app.logging.LogManager;
import app.media.AlphaHolder;
import app.media.RemoteUser;
import app.player.PeriodState;
import app.player.PlayerCore;
import app.query.QueryFactory;
import app.resources.PooledResource;
import app.results.Results;
import app.retry.CompletionListener;
import app.retry.StartToken;
import app.retry.WorkManagerHelper;
import app.retry.WorkProcessor;
import app.retry.WorkRunner;
import app.session.SessionRunnable;
import app.session.CommandEntry;
import app.session.CommandResult;
import app.session.ControllerEntry;
import app.session.ItemList;
import app.session.KeyEventDispatcher;
import app.session.LegacyController;
import app.session.ListenerSet;
import app.session.ListenerSupport;
import app.session.MediaControllerHolder;
import app.session.SessionConnection;
import app.session.SessionCore;
import app.session.SessionEvent;
import app.session.SessionListener;
import app.session.SessionOwner;
import app.session.StubTask;
import app.source.LoadData;
import app.source.PeriodKey;
import app.store.DiskStore;
import app.store.ResultCallback;
import app.surface.SurfaceBinder;
import app.surface.SurfaceCallback;
import app.tasks.Database;
import app.tasks.LoaderCallback;
import app.tasks.SqlQuery;

import android.content.Context;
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
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs one of several deferred tasks; {@link #type} selects the task and the
 * other fields hold its arguments.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 21 each have their own case, and all other values
     * fall to default.
     */
    public final int type;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void run() {
        // Starts true, so branch 1 reports reschedule = true when the future fails or is
        // interrupted.
        boolean z = true;
        switch (this.type) {
            case 0:
                DelegateHolder delegateHolder = (DelegateHolder) this.firstArg;
                LoaderCallback loaderCallback = (LoaderCallback) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    // A null config throws inside the try, so it reaches the same catch as any
                    // loading failure: the callback receives onFailed and the executor is shut
                    // down.
                    FontConfig config = FontConfigs.create((Context) delegateHolder.target);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = (FontMetadataLoader) (MetadataLoader) config.loader;
                    // Stores the executor on the loader under the loader's own lock, before load
                    // is called.
                    synchronized (loader.lock) {
                        loader.executor = threadPoolExecutor;
                    }
                    ((MetadataLoader) config.loader).load(new ShutdownAfterCallback(loaderCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    loaderCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                WorkProcessor processor = (WorkProcessor) this.firstArg;
                FutureHolder futureHolder = (FutureHolder) this.secondArg;
                WorkRunner work = (WorkRunner) this.thirdArg;
                try {
                    z = ((Boolean) futureHolder.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.lock) {
                    final WorkId id = WorkIds.idOf(work.spec);
                    final String workSpecId = id.specId;
                    WorkRunner runner = processor.getRunner(workSpecId);
                    // Removes the registered runner only if it is this same instance, so a newer
                    // runner registered for the same spec id stays in place.
                    if (runner == work) {
                        processor.removeRunner(workSpecId);
                    }
                    LogManager logger = LogManager.get();
                    String tag = WorkProcessor.TAG;
                    logger.debug(tag, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + z);
                    // Listeners are called in list order while processor.lock is held, each
                    // receiving the id and the reschedule flag.
                    Iterator it = ((ArrayList) processor.listeners).iterator();
                    while (it.hasNext()) {
                        ((CompletionListener) it.next()).onDone(id, z);
                    }
                }
                return;
            case 2:
                AlphaHolder holder = (AlphaHolder) this.firstArg;
                StartToken newWorkRequest = (StartToken) this.secondArg;
                ComponentHolder remoteWorkContinuationImpl = (ComponentHolder) this.thirdArg;
                ((WorkProcessor) holder.first).startWork(newWorkRequest, remoteWorkContinuationImpl);
                return;
            case 3:
                AlphaHolder callHolder = (AlphaHolder) this.firstArg;
                ResponseCallback responseCallback = (ResponseCallback) this.secondArg;
                ApiResponse response = (ApiResponse) this.thirdArg;
                HttpCall call = (HttpCall) callHolder.second;
                // A canceled call never delivers its response. The callback instead receives
                // onFailure with an IOException whose message is "Canceled".
                if (call.canceler.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, response);
                }
                return;
            case 4:
                AlphaHolder failureHolder = (AlphaHolder) this.firstArg;
                ResponseCallback responseCallback2 = (ResponseCallback) this.secondArg;
                Throwable throwable = (Throwable) this.thirdArg;
                HttpCall call2 = (HttpCall) failureHolder.second;
                // Unlike branch 3, this branch delivers the failure without checking whether the
                // call was canceled.
                responseCallback2.onFailure(call2, throwable);
                return;
            case 5:
                ViewGroup container = (ViewGroup) this.firstArg;
                View view = (View) this.secondArg;
                TransitionOperation operation = (TransitionOperation) this.thirdArg;
                // Ends the view's transition on the container first, then marks the operation
                // complete in its controller's queue.
                container.endViewTransition(view);
                ((OperationQueue) operation.controller.queue).complete(operation);
                return;
            case 6:
                WorkDatabase workDatabase = (WorkDatabase) this.firstArg;
                String uniqueName = (String) this.secondArg;
                WorkManagerHelper workManager = (WorkManagerHelper) this.thirdArg;
                WorkSpecQueries queries = workDatabase.z();
                Objects.requireNonNull(queries);
                TreeMap treeMap = SqlQuery.pool;
                // Selects the ids of work specs attached to the given unique name whose state is
                // not 2, 3 or 5. The name is bound to the query's single placeholder.
                SqlQuery query = QueryFactory.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, uniqueName);
                Database database = queries.database;
                database.checkThread();
                // The cursor is closed and the query released in the finally before any
                // cancellation runs, so every cancel happens after the database read has finished.
                // An empty result cancels nothing.
                Cursor cursor = DbUtils.query(database, query, false);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    CancelWork.cancel(workManager, (String) it2.next());
                }
                return;
            case 7:
                PseudoSelectorManager.e((PseudoSelectorManager) this.firstArg, (View) this.secondArg, (PseudoSelectorCallback) this.thirdArg);
                return;
            case 8:
                final PendingResult source = (PendingResult) this.firstArg;
                SettableResult settableProxy = (SettableResult) this.secondArg;
                final Transform transformationResultFunction = (Transform) this.thirdArg;
                try {
                    try {
                        // Failures are routed by kind. An exception from apply or set goes to the
                        // innermost catch. An ExecutionException passes on its cause, or itself
                        // when the cause is null. A cancellation calls cancel(false) on the proxy.
                        // Any other runtime exception or error becomes the proxy's exception.
                        Object value = Results.getCompleted(source);
                        try {
                            settableProxy.set(transformationResultFunction.apply(value));
                            return;
                        } catch (Throwable th) {
                            settableProxy.setException(th);
                            return;
                        }
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        settableProxy.setException(cause == null ? e : cause);
                        return;
                    }
                } catch (CancellationException ignored) {
                    settableProxy.cancel(false);
                    return;
                } catch (RuntimeException | Error e2) {
                    settableProxy.setException(e2);
                    return;
                }
            case 9:
                final SettableResult settableResult = (SettableResult) this.firstArg;
                final SessionRunnable runnable = (SessionRunnable) this.secondArg;
                CommandResult result = (CommandResult) this.thirdArg;
                try {
                    // Does nothing once the result holds a Cancelled value. Otherwise the runnable
                    // runs first and only then is the result completed, and anything thrown by
                    // either becomes the result's exception.
                    if (!(settableResult.value instanceof Cancelled)) {
                        runnable.run();
                        settableResult.complete(result);
                    }
                    return;
                } catch (Throwable th) {
                    settableResult.setException(th);
                    return;
                }
            case 10:
                DialogModule.a((DialogHost) this.firstArg, (Bundle) this.secondArg, (Callback) this.thirdArg);
                return;
            case 11:
                ReentrantLock lock = (ReentrantLock) this.firstArg;
                BooleanHolder condition = (BooleanHolder) this.secondArg;
                Condition condition2 = (Condition) this.thirdArg;
                lock.lock();
                try {
                    // The flag is set and the signal sent while the lock is held, so a waiter that
                    // checks the flag under the same lock cannot miss the signal. A second run
                    // finds the flag already true and signals nothing; unlock happens in the
                    // finally.
                    if (!condition.flag) {
                        condition.flag = true;
                        condition2.signal();
                    }
                    return;
                } finally {
                    lock.unlock();
                }
            case 12:
                LegacyController controller = (LegacyController) this.firstArg;
                String mediaId = (String) this.secondArg;
                Bundle extras = (Bundle) this.thirdArg;
                controller.verifyThread();
                SessionConnection connection = controller.connection;
                // Searches the available items for the first entry with code 0 whose action equals
                // mediaId. When disconnected, it searches an empty list and finds nothing.
                Iterator it3 = (connection.isConnected() ? connection.getItems() : ItemList.EMPTY).entries.entryIterator();
                CommandEntry match = null;
                while (it3.hasNext()) {
                    CommandEntry next = (CommandEntry) it3.next();
                    if (next.code == 0 && next.action.equals(mediaId)) {
                        match = next;
                        break;
                    }
                }
                if (match != null) {
                    controller.verifyThread();
                    // The list is read again, and it must still contain the match before the
                    // command is sent.
                    ItemList items = connection.isConnected() ? connection.getItems() : ItemList.EMPTY;
                    if (items.entries.contains(match)) {
                        CommandEntry command = new CommandEntry(mediaId, extras);
                        Bundle bundle = Bundle.EMPTY;
                        controller.verifyThread();
                        PendingResult pending;
                        // When disconnected at this point, a ready CommandResult with code -100 is
                        // used instead of sending. Either way, a CommandCallback is attached
                        // through SameThreadExecutor.INSTANCE.
                        if (connection.isConnected()) {
                            pending = connection.send(command);
                        } else {
                            pending = Results.immediate(new CommandResult(-100));
                        }
                        CommandCallback callback = new CommandCallback(mediaId);
                        pending.addListener(new CallbackListener(0, pending, callback), SameThreadExecutor.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                KeyEventDispatcher dispatcher = (KeyEventDispatcher) this.firstArg;
                ControllerEntry entry = (ControllerEntry) this.secondArg;
                KeyEvent keyEvent = (KeyEvent) this.thirdArg;
                SessionCore core = (SessionCore) dispatcher.session;
                // A key from the system controller goes straight to handleKey. For any other
                // controller, a StubTask is dispatched through the controller holder. The getClass
                // calls throw NullPointerException if remoteUser or controllerHolder is null.
                if (core.isSystemController(entry)) {
                    core.handleKey(keyEvent, false, false);
                } else {
                    MediaControllerHolder controllerHolder = core.controllerHolder;
                    RemoteUser remoteUser = entry.remoteUser;
                    remoteUser.getClass();
                    controllerHolder.getClass();
                    controllerHolder.dispatch(1, new StubTask(controllerHolder, 7), remoteUser, true);
                }
                // Cleared on both paths, so the dispatcher no longer holds this event once it has
                // been handled.
                dispatcher.pendingEvent = null;
                return;
            case 14:
                SessionCore sessionCore = (SessionCore) this.firstArg;
                SessionEvent event = (SessionEvent) this.secondArg;
                SessionListener listener = (SessionListener) this.thirdArg;
                // Skipped entirely once the session is released. The event is only null-checked
                // and is not passed to the listener notification.
                if (!sessionCore.isReleased()) {
                    ListenerSet listenerSet = sessionCore.listenerSet;
                    Objects.requireNonNull(event);
                    ListenerSupport.notifyListener(listenerSet, listener);
                }
                return;
            case 15:
                PlayerTask playerTask = (PlayerTask) this.firstArg;
                FrozenListBuilder builder = (FrozenListBuilder) this.secondArg;
                PeriodKey readingKey = (PeriodKey) this.thirdArg;
                EventCollector collector = playerTask.collector;
                ArrayFrozenList periods = builder.build();
                OfflineCache offlineCache = collector.queueTracker;
                PlayerCore player = collector.player;
                player.getClass();
                offlineCache.getClass();
                // The queue is replaced by a copy of the built list. With periods [A, B],
                // playingKey becomes A and readingKey becomes the given key; an empty list leaves
                // both keys untouched.
                offlineCache.queue = FrozenList.copyOf(periods);
                if (!periods.isEmpty()) {
                    offlineCache.playingKey = (PeriodKey) periods.get(0);
                    readingKey.getClass();
                    offlineCache.readingKey = readingKey;
                }
                // currentKey is resolved only while it is unset, so an existing current key
                // survives a queue change. update then runs with the player's timeline in every
                // case.
                if (((PeriodKey) offlineCache.currentKey) == null) {
                    offlineCache.currentKey = OfflineCache.resolveCurrent(player, (FrozenList) offlineCache.queue, (PeriodKey) offlineCache.playingKey, (PeriodState) offlineCache.period);
                }
                offlineCache.update(player.getTimeline());
                return;
            case 16:
                LoadEventForwarder forwarder = (LoadEventForwarder) this.firstArg;
                Pair pair = (Pair) this.secondArg;
                Exception exception = (Exception) this.thirdArg;
                ((EventCollector) forwarder.source.listener).onSessionError(((Integer) pair.first).intValue(), (PeriodKey) pair.second, exception);
                return;
            case 17:
                LoadEventForwarder forwarder2 = (LoadEventForwarder) this.firstArg;
                Pair pair2 = (Pair) this.secondArg;
                LoadData loadData = (LoadData) this.thirdArg;
                EventCollector eventCollector = (EventCollector) forwarder2.source.listener;
                // Uses the same unpacking as the branch above, this time forwarding a format
                // change together with its load data.
                eventCollector.onFormatChanged(((Integer) pair2.first).intValue(), (PeriodKey) pair2.second, loadData);
                return;
            case 18:
                SurfaceBinder.bind((SurfaceBinder) this.firstArg, (SurfaceView) this.secondArg, (SurfaceCallback) this.thirdArg);
                return;
            case 19:
                DiskStore store = (DiskStore) this.firstArg;
                CacheKey key = (CacheKey) this.secondArg;
                PooledResource resource = (PooledResource) this.thirdArg;
                ResultCallback resultCallback = store.listener;
                try {
                    // The callback and close run in the finally, so even a failed write reports
                    // the key and resource and releases the resource. The write's exception still
                    // propagates afterwards.
                    store.write(key, resource);
                } finally {
                    resultCallback.onResult(key, resource);
                    resource.close();
                }
                return;
            case 20:
                DispatchTarget target = (DispatchTarget) this.firstArg;
                SessionErrorListener errorListener = (SessionErrorListener) this.secondArg;
                Exception exception3 = (Exception) this.thirdArg;
                errorListener.onSessionError(target.windowIndex, target.periodKey, exception3);
                return;
            case 21:
                AtomicBoolean isCanceled = (AtomicBoolean) this.firstArg;
                final ResultCompleter completer = (ResultCompleter) this.secondArg;
                final CompletionCallback action = (CompletionCallback) this.thirdArg;
                // The cancel flag is read once. If it is already set, the completer is never
                // completed here; otherwise the action's return value, or the throwable it throws,
                // completes the completer.
                if (!isCanceled.get()) {
                    try {
                        completer.set(action.invoke());
                        return;
                    } catch (Throwable th) {
                        completer.setException(th);
                        return;
                    }
                }
                return;
            default:
                AtomicBoolean isCanceled2 = (AtomicBoolean) this.firstArg;
                final ResultCompleter completer2 = (ResultCompleter) this.secondArg;
                final LambdaBase action2 = (LambdaBase) this.thirdArg;
                // Behaves like branch 21. Type 22 from the three-argument constructor lands here,
                // and its action, stored as LambdaBase, is cast back to CompletionCallback.
                if (!isCanceled2.get()) {
                    try {
                        completer2.set(((CompletionCallback) action2).invoke());
                        return;
                    } catch (Throwable th) {
                        completer2.setException(th);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * The generic form takes the arguments as firstArg, secondArg and thirdArg, followed by the
     * branch number.
     */
    public SwitchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * The session owner is ignored. Only the controller, the media id and the extras are kept, for
     * branch 12.
     */
    public SwitchRunnable(SessionOwner sessionOwner, LegacyController controller, String str, Bundle bundle) {
        this.type = 12;
        this.firstArg = controller;
        this.secondArg = str;
        this.thirdArg = bundle;
    }

    /**
     * Type 22 has no case of its own and runs the default branch.
     */
    public SwitchRunnable(AtomicBoolean atomicBoolean, ResultCompleter completer, CompletionCallback completionCallback) {
        this.type = 22;
        this.firstArg = atomicBoolean;
        this.secondArg = completer;
        this.thirdArg = (LambdaBase) completionCallback;
    }
}
