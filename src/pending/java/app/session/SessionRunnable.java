/*
 * Bundles many small deferred actions into one Runnable. The constructor stores an integer kind
 * plus a target and a payload object, and run() switches on kind, casts both objects to the types
 * that branch expects and performs one action. Those actions include fanning an event out to
 * callbacks, registering a media controller callback, installing a player and snapshotting its
 * state, delivering a custom command result, and applying an acknowledged timeline update. No
 * state is shared between instances, and each branch works only on its own target and payload. A
 * caller must therefore pair each kind with matching object types, or the casts throw
 * ClassCastException.
 */
package app.session;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerView;

import app.media.compat.MediaAdapter;

import analytics.EventCallback;
import analytics.EventDispatcher;
import analytics.EventListener;

import audio.EventRunnable;
import audio.LearningContinuation;
import audio.PlayerEvent;

import callbacks.ListenerHolder;

import checks.Intrinsics;

import compat.AlphaHolder;
import compat.ConnectionManager;
import compat.MediaSessionHolder;
import compat.PlatformHolder;
import compat.PlaybackInfo;
import compat.RemoteStub;
import compat.SessionToken;

import control.CallbackWrapper;
import control.ControllerBinder;
import control.ControllerHolder;
import control.ControllerInfo;
import control.MediaControllerHolder;
import control.PendingRequest;
import control.PlaybackStateSnapshot;
import control.PlayerInterface;
import control.PlayerListener;
import control.RequestHandler;
import control.ServiceHolder;
import control.SessionImpl;
import control.SessionResult;

import app.dispatch2.ComponentHolder;

import events.MediaEvent;

import futures.PendingResult;
import futures.ResultConsumer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

import loading.LoaderHolder;
import loading.LoaderTask;

import media.MediaMetadataInfo;
import media.MediaParameters;
import media.PlaylistDefaults;
import media.RequestContext;
import media.Timeline;

import playback.ArrayTimeline;
import playback.LockObject;
import playback.SessionPlayer;
import playback.SourceEntry;
import playback.TimelineUpdate;
import playback.WriteContinuation;

import source.PeriodIdentifier;

import threads.ThreadHolder;

import updates.WriteResult;

import util.Assertions;
import util.Database;
import util.SessionLog;

import video.VideoSizeDefaults;

public final class SessionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 20 have their own cases, and every other value falls
     * through to the loader branch.
     */
    public final int kind;
    /**
     * Object the branch acts on; its required type depends on kind.
     */
    public final Object target;
    /**
     * Second argument of the branch, such as the event, player, intent or result it applies; its
     * required type also depends on kind.
     */
    public final Object payload;

    public SessionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 0: {
                AlphaHolder holder = (AlphaHolder) this.target;
                MediaEvent event = (MediaEvent) this.payload;

                // A CopyOnWriteArrayList iterator walks a snapshot, so callbacks added or removed
                // during onEvent do not change this pass and no ConcurrentModificationException
                // arises.
                Iterator<SessionCallback> iterator =
                        ((CopyOnWriteArrayList<SessionCallback>) holder.callbacks).iterator();
                Intrinsics.checkNotNullExpressionValue("iterator(...)", iterator);
                while (iterator.hasNext()) {
                    // Callbacks receive the same event object in list order; an exception from one
                    // propagates and skips the rest.
                    iterator.next().onEvent(event);
                }
                return;
            }

            case 1: {
                ControllerHolder holder = (ControllerHolder) this.target;
                PlaybackInfo currentInfo = (PlaybackInfo) this.payload;

                MediaAdapter adapter = new MediaAdapter(holder.context, currentInfo);
                holder.adapter = adapter;

                CallbackWrapper callback = holder.callback;
                Handler handler = holder.owner.handler;

                    // Adding to the adapter's secondary set fails for a callback that is already
                    // present, so a duplicate only logs a warning and registers nothing.
                    if (!adapter.secondary.add((CallbackWrapper) callback)) {
                        Log.w("MediaControllerCompat", "the callback has already been registered");
                        return;
                    }

                    // With no owner handler, new Handler() binds to the looper of the thread
                    // running this task, so that thread must have one.
                    if (handler == null) {
                        handler = new Handler();
                    }

                    callback.setHandler(handler);

                    MediaSessionHolder sessionHolder = adapter.primary;
                    // Platform registration happens for every callback that passed the duplicate
                    // check, whether or not the binder stub below is available.
                    sessionHolder.controller.registerCallback(callback.platformCallback, handler);

                    // The stub check and the following callbackMap or pendingCallbacks update run
                    // together under sessionHolder.lock.
                    synchronized (sessionHolder.lock) {
                        RemoteStub sessionBinder = (RemoteStub) sessionHolder.tokenHolder.getStub();
                        // With a stub, the callback gets a ConnectionManager wrapper that is
                        // recorded in callbackMap and on callback.stub before it is registered
                        // remotely; message 13 is posted only if that remote call returns
                        // normally.
                        if (sessionBinder != null) {
                            ConnectionManager wrapper = new ConnectionManager(callback);
                            sessionHolder.callbackMap.put(callback, wrapper);
                            callback.stub = wrapper;
                            try {
                                sessionBinder.registerCallbackListener((ConnectionManager) wrapper);
                                callback.postMessage(13, null, null);
                            } catch (RemoteException | SecurityException e) {
                                // A dead or refused binder is only logged, and the wrapper stays
                                // in callbackMap.
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                            }
                        } else {
                            // Without a stub, the callback is queued in pendingCallbacks with no
                            // wrapper.
                            callback.stub = null;
                            sessionHolder.pendingCallbacks.add((CallbackWrapper) callback);
                        }
                    }
                return;
            }

            case 2: {
                PendingRequest entry = (PendingRequest) this.target;
                RequestHandler request = (RequestHandler) this.payload;

                // The cancelled flag is read when the task runs, not when it was created, so
                // cancelling in between suppresses the call.
                if (!entry.cancelled) {
                    request.handle(entry);
                }
                return;
            }

            case 3: {
                SessionImpl outer = (SessionImpl) this.target;
                Runnable delegate = (Runnable) this.payload;

                // getClass() acts as a null check: a null outer throws NullPointerException before
                // delegate runs.
                outer.getClass();
                delegate.run();
                return;
            }

            case 4: {
                SessionImpl impl = (SessionImpl) this.target;
                PlayerInterface targetPlayer = (PlayerInterface) this.payload;

                MediaControllerHolder controllerHolder = impl.controllerHolder;

                // The player and its listener are stored on impl before the legacy callback stub
                // is told of the change.
                impl.player = targetPlayer;

                PlayerListener listener = new PlayerListener(impl, targetPlayer);
                targetPlayer.addListener(listener);
                impl.playerListener = listener;

                try {

                    // A RemoteException here is only logged and does not stop the activation and
                    // state snapshot that follow.
                    controllerHolder.callbackStub.onPlayerChanged(0, targetPlayer);
                } catch (RemoteException e) {
                    SessionLog.error("MediaSessionImpl", "Exception in using media1 API", e);
                }

                ((PlatformHolder) controllerHolder.sessionCompat.impl).session.setActive(true);

                // Build initial PlaybackStateSnapshot
                impl.state = new PlaybackStateSnapshot(
                        targetPlayer.getPlayerError(),
                        0,
                        targetPlayer.createSessionPositionInfo(),
                        targetPlayer.createPositionInfo(),
                        targetPlayer.createPositionInfo(),
                        0,
                        targetPlayer.getPlaybackParameters(),
                        targetPlayer.getRepeatMode(),
                        targetPlayer.getShuffleModeEnabled(),
                        targetPlayer.getVideoSize(),
                        targetPlayer.getCurrentTimeline(),
                        0,
                        (targetPlayer.isCommandAvailable(18)) ? targetPlayer.getPlaylistMetadata() : MediaParameters.EMPTY,
                        (targetPlayer.isCommandAvailable(22)) ? targetPlayer.getVolume() : 1.0f,
                        (targetPlayer.isCommandAvailable(21)) ? targetPlayer.getAudioAttributes() : MediaMetadataInfo.DEFAULT,
                        (targetPlayer.isCommandAvailable(28)) ? targetPlayer.getCurrentCues() : VideoSizeDefaults.EMPTY,
                        targetPlayer.getDeviceInfo(),
                        (targetPlayer.isCommandAvailable(23)) ? targetPlayer.getDeviceVolume() : 0,
                        targetPlayer.isDeviceMuted(),
                        targetPlayer.getPlayWhenReady(),
                        1,
                        targetPlayer.getPlaybackSuppressionReason(),
                        targetPlayer.getPlaybackState(),
                        targetPlayer.isPlaying(),
                        targetPlayer.isLoading(),
                        targetPlayer.getMediaMetadata(),
                        targetPlayer.getSeekBackIncrement(),
                        targetPlayer.getSeekForwardIncrement(),
                        targetPlayer.getMaxSeekToPreviousPosition(),
                        (targetPlayer.isCommandAvailable(30)) ? targetPlayer.getCurrentTracks() : PlaylistDefaults.EMPTY,
                        targetPlayer.getTrackSelectionParameters()
                );

                // Reached after the snapshot, which reads each optional field only when
                // isCommandAvailable reports its command and otherwise stores a fixed default, for
                // example volume 1.0f or device volume 0; the available command set is then passed
                // on separately.
                impl.onCommandsChanged(targetPlayer.getAvailableCommands());
                return;
            }

            case 5: {
                SessionImpl impl = (SessionImpl) this.target;
                ResultConsumer consumer = (ResultConsumer) this.payload;

                // The state is read on whichever thread runs this task and handed to consumer
                // synchronously.
                consumer.accept(impl.getState());
                return;
            }

            case 6: {
                Future<SessionResult> result = (PendingResult) this.target;
                ResultReceiver cb = (ResultReceiver) this.payload;

                SessionResult sessionResult;
                try {
                    // get() blocks this thread until the command's future completes.
                    sessionResult = result.get();
                    Assertions.checkNotNull("SessionResult must not be null", sessionResult);
                } catch (CancellationException e) {
                    // A cancelled future maps to result code 1, and a failure or interruption maps
                    // to -1, each sent with a new SessionResult's extras, so cb still receives a
                    // send in those cases.
                    SessionLog.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    SessionLog.warn("MediaSessionLegacyStub", "Custom command failed", e);
                    sessionResult = new SessionResult(-1);
                }

                cb.send(sessionResult.resultCode, sessionResult.extras);
                return;
            }

            case 7: {
                SessionImpl impl = (SessionImpl) this.target;
                Intent mediaButtonIntent = (Intent) this.payload;

                int serviceConstant = MediaSessionService.q;
                // When no controller is current, a ControllerInfo is built from the intent's
                // component so the button intent can still be handled.
                ControllerInfo controller = impl.getCurrentController();

                if (controller == null) {
                    ComponentName component = mediaButtonIntent.getComponent();
                    // Despite the variable name, a present component contributes its package name;
                    // only a missing component uses the fixed service class name.
                    String serviceClassName = (component == null)
                            ? "androidx.media3.session.MediaSessionService"
                            : component.getPackageName();

                    controller = new ControllerInfo(
                            new SessionToken(serviceClassName, -1, -1),
                            1008000300,
                            7,
                            false,
                            null,
                            Bundle.EMPTY
                    );
                }

                // A false return means the intent was not handled; it is then only logged.
                if (!impl.handleMediaButtonIntent(controller, mediaButtonIntent)) {
                    SessionLog.notice("MSessionService", "Ignored unrecognized media button intent.");
                }
                return;
            }

            case 8: {
                ServiceHolder holder = (ServiceHolder) this.target;
                ControllerBinder binder = (ControllerBinder) this.payload;

                // Binders with no known controller are ignored, and a matching controller is
                // released through the executor.
                ControllerInfo info = holder.executor.findController(binder.asBinder());
                if (info != null) {
                    holder.executor.release(info);
                }
                return;
            }

            case 9: {
                ServiceHolder holder = (ServiceHolder) this.target;
                ControllerInfo controller = (ControllerInfo) this.payload;

                holder.executor.remove(controller);
                return;
            }

            case 10: {
                Function1<Drawable, ?> callback = (Function1<Drawable, ?>) this.target;
                Drawable icon = (Drawable) this.payload;

                callback.invoke(icon);
                return;
            }

            case 11: {
                WriteContinuation continuation = (WriteContinuation) this.target;
                WriteResult result = (WriteResult) this.payload;

                // Each result pays off its share of acknowledgements; for example, pendingAcks 3
                // minus operationAcks 2 leaves 1, and nothing is applied yet.
                continuation.pendingAcks -= result.operationAcks;
                // A discontinuity flag from any acknowledged result persists until applied, and
                // the most recent such result's reason wins.
                if (result.positionDiscontinuity) {
                    continuation.discontinuityReason = result.discontinuityReason;
                    continuation.hasDiscontinuity = true;
                }

                // Only when the count reaches exactly 0 is the last result's playbackInfo applied;
                // earlier results contribute only their acks and discontinuity data.
                if (continuation.pendingAcks == 0) {
                    TimelineUpdate value = (TimelineUpdate) result.playbackInfo;
                    Timeline newTimeline = value.timeline;

                    // Going from a non-empty to an empty timeline resets the masking index to -1
                    // and the masking position to 0.
                    if (!continuation.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        continuation.maskingIndex = -1;
                        continuation.maskingPositionMs = 0;
                    }

                    if (!newTimeline.isEmpty()) {
                        List<Timeline> childTimelines = Arrays.asList(
                            ((ArrayTimeline) newTimeline).timelines
                        );
                        // A non-empty timeline must be an ArrayTimeline with exactly one child per
                        // source holder; children are copied onto holders by index, so both orders
                        // must match.
                        Assertions.checkState(childTimelines.size() == continuation.sourceHolders.size());
                        for (int i = 0; i < childTimelines.size(); i++) {
                            ((SourceEntry) continuation.sourceHolders.get(i)).timeline = childTimelines.get(i);
                        }
                    }

                    // Stays at this value unless a position discontinuity is computed below.
                    long minWindowStartPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;

                    if (continuation.hasDiscontinuity) {
                        // Even with a reported discontinuity, positionDiscontinuity is true only
                        // when the period id or the start position actually changed.
                        positionDiscontinuity = !value.periodId.equals(continuation.playbackInfo.periodId)
                                || value.startPositionUs != continuation.playbackInfo.positionUs;

                        if (positionDiscontinuity) {
                            // Empty timelines and ad periods use the start position as it is;
                            // otherwise the period's offset in its window is added, e.g. a start
                            // of 5_000_000 plus positionInWindowUs 1_000_000 gives 6_000_000.
                            if (newTimeline.isEmpty() || value.periodId.isAd()) {
                                minWindowStartPositionUs = value.startPositionUs;
                            } else {
                                PeriodIdentifier mediaPeriodId = value.periodId;
                                long durationUs = value.startPositionUs;
                                // Fills the shared continuation.period with the period for this
                                // uid before its offset is read.
                                newTimeline.getPeriodByUid(mediaPeriodId.periodUid, continuation.period);
                                minWindowStartPositionUs = durationUs + continuation.period.positionInWindowUs;
                            }
                        }
                    }

                    // Cleared before the update so the next batch of results starts without a
                    // stale flag.
                    continuation.hasDiscontinuity = false;
                    continuation.updatePlaybackInfo(
                            value,
                            1,
                            positionDiscontinuity,
                            continuation.discontinuityReason,
                            minWindowStartPositionUs,
                            -1,
                            false);
                }
                return;
            }

            case 12: {
                PlayerView.a((PlayerView) this.target, (Bitmap) this.payload);
                return;
            }

            // Kinds 13 to 17 each forward one android.media.metrics event to the matching static
            // EventListener report method.
            case 13: {
                EventListener.reportTrackChange((EventListener) this.target, (TrackChangeEvent) this.payload);
                return;
            }

            case 14: {
                EventListener.reportNetwork((EventListener) this.target, (NetworkEvent) this.payload);
                return;
            }

            case 15: {
                EventListener.reportPlaybackError((EventListener) this.target, (PlaybackErrorEvent) this.payload);
                return;
            }

            case 16: {
                EventListener.reportPlaybackMetrics((EventListener) this.target, (PlaybackMetrics) this.payload);
                return;
            }

            case 17: {
                EventListener.reportPlaybackState((EventListener) this.target, (PlaybackStateEvent) this.payload);
                return;
            }

            case 18: {
                ComponentHolder helper = (ComponentHolder) this.target;
                LockObject lock = (LockObject) this.payload;

                synchronized (lock) {
                    // only waits until the current holder of the lock has released it
                }

                // Runs only after the lock could be taken and released; the analytics event is
                // timed against the period tracker's reading period and sent with code 1013 and
                // EventCallback(24).
                SessionPlayer player = (SessionPlayer) helper.secondary;
                String tag = Database.TAG;

                EventDispatcher eventDispatcher = player.core.analyticsDispatcher;
                eventDispatcher.sendEvent(
                        eventDispatcher.createEventTime(
                                (PeriodIdentifier) eventDispatcher.periodTracker.readingPeriodId),
                        1013,
                        new EventCallback(24));
                return;
            }

            case 19: {
                ListenerHolder listener = (ListenerHolder) this.target;
                PlayerEvent event = (PlayerEvent) this.payload;

                ComponentHolder eventDispatcher =
                        ((LearningContinuation) listener.owner).eventDispatcher;

                // The dispatcher's primary slot holds the Handler; when it is null the event is
                // dropped, and otherwise it is posted as an EventRunnable of kind 2 to run later
                // on that handler's thread.
                Handler handler = (Handler) eventDispatcher.primary;
                if (handler != null) {
                    handler.post(new EventRunnable(eventDispatcher, event, 2));
                }
                return;
            }

            case 20: {
                ThreadHolder inner = (ThreadHolder) this.target;
                Runnable runnable = (Runnable) this.payload;

                Intrinsics.checkNotNullParameter("this$0", inner);
                Intrinsics.checkNotNullParameter("$runnable", runnable);

                try {
                    // 10 is Android's background priority level; it applies to the thread running
                    // this task and stays set after runnable returns.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable throwable) {
                    // the task runs even when the priority cannot be lowered
                }
                runnable.run();
                return;
            }

            // Any kind other than 0 to 20 lands here and is treated as a loader task.
            default: {
                LoaderTask pending = (LoaderTask) this.target;
                RequestContext requestContext = (RequestContext) this.payload;

                LoaderHolder h = pending.owner;

                // A session is acquired only while the owner still has references and the task has
                // not been released; otherwise the request is silently dropped.
                if (h.refCount != 0 && !pending.released) {
                    Looper loadingLooper = (Looper) h.looper;
                    // getClass() null-checks the looper before it is passed to acquire.
                    loadingLooper.getClass();

                    pending.session = h.acquire(loadingLooper, pending.dispatcher, requestContext, false);
                    // The task joins references only after acquire has returned its session.
                    h.references.add(pending);
                }
                return;
            }
        }
    }

    /**
     * Shortcut for kind 3 in which the controller argument is not stored, so run() only
     * null-checks impl and then runs payload.
     */
    public SessionRunnable(SessionImpl impl, ControllerInfo controller, Runnable payload) {
        this.kind = 3;
        this.target = impl;
        this.payload = payload;
    }
}
