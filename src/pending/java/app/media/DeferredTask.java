/*
 * Packs two deferred actions into one Runnable chosen by kind, with owner and value cast
 * differently per case and token compared against a generation or passed as a position. Kind 0
 * takes a media controller from a future, stores it on the PlaybackManager and connects it only
 * while the generation still equals token; a failure under the current generation is logged,
 * clears suspended and puts the error message into the state flow. Any other kind sends event 26
 * with a PositionUpdate through the player's event registry and notifies the listener set when the
 * player's current value is still the same object as value.
 */
package app.media;

import app.diagnostics.DiagnosticLog;
import app.dispatch2.DispatchHolder;
import app.text2.LogTag;

import runtime.Intrinsics;

import flow.MutableStateFlow;

import mediautil.MathUtils;

import mediasession.EventAction;
import mediasession.MediaController;
import mediasession.MediaControllerFuture;

import player.PlayerHolder;
import player.PlayerImpl;
import player.PositionUpdate;

import analytics.Event;
import analytics.EventRegistry;

import concurrent.ResultFuture;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final long token;

    /**
     * Argument order differs from field order: token, owner, value, then kind.
     */
    public DeferredTask(long j, Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.value = obj2;
        this.token = j;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.token;
        Object obj = this.value;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                PlaybackManager playbackManager = (PlaybackManager) obj2;
                ResultFuture mediaControllerFuture = (MediaControllerFuture) obj;
                try {
                    // get() waits for the future; a failed or cancelled future ends up in the
                    // catch block.
                    MediaController mediaController = (MediaController) mediaControllerFuture.get();
                    // The controller is stored even for a stale generation; only the connect call
                    // is skipped.
                    playbackManager.mediaController = mediaController;
                    if (j == playbackManager.generation) {
                        Intrinsics.checkNotNull(mediaController);
                        mediaController.connect();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Failures that arrive after the generation has moved on are dropped without
                    // logging.
                    if (j == playbackManager.generation) {
                        LogTag logTag = DiagnosticLog.UNSAFE_CHARS;
                        DiagnosticLog.logError("playback", "controller_connect", e, playbackManager.getSourceType(), playbackManager.player.getPosition());
                        playbackManager.suspended = false;
                        MutableStateFlow mutableStateFlow = playbackManager.stateFlow;
                        // compareAndSet with the current value as the expected value, retried until it succeeds.
                        Object value;
                        do {
                            value = mutableStateFlow.getValue();
                        } while (!mutableStateFlow.compareAndSet(value, PlaybackState2.copy((PlaybackState2) value, 0, 0, false, false, e.getMessage(), false, null, 1000, false, 719)));
                        return;
                    }
                    return;
                }
            default:
                PlayerHolder playerHolder = (PlayerHolder) ((DispatchHolder) obj2).second;
                String str = MathUtils.deviceName;
                PlayerImpl playerImpl = playerHolder.player;
                EventRegistry eventRegistry = playerImpl.events;
                Event beginEvent = eventRegistry.beginEvent();
                eventRegistry.sendEvent(beginEvent, 26, new PositionUpdate(beginEvent, obj, j));
                // Identity comparison: the listener event fires only while value is still the
                // player's current object.
                if (playerImpl.currentValue == obj) {
                    playerImpl.listenerSet.sendEvent(26, new EventAction(14));
                    return;
                }
                return;
        }
    }
}
