/*
 * Turns player callbacks into PlaybackManager state. Each state handler reads the current
 * PlaybackState2 from the host's stateFlow, derives a new snapshot with PlaybackState2.copy and a
 * mask, and passes it to stateFlow.i. Errors either publish their message and code or, when
 * pending data exists, switch to buffering and restart prefetch. Position jumps update read-ahead
 * and caption step state, and playback-state changes drive buffering timing logs, the surface wait
 * and the host's suspended flag.
 */
package app.media;

import android.os.SystemClock;

import app.diagnostics.DiagnosticLog;
import app.diagnostics.DiagnosticsLogger;
import app.http.call.JsonHelpers;
import jh.i_2;
import m1.d0_2;
import m1.i0_2;
import m1.r0_2;
import m1.v0_2;
import m1.w0_2;
import m1.x0_2;
import m1.y0_2;

public final class PlayerEventListener implements w0_2 {
    public final PlaybackManager host;
    /**
     * Elapsed-realtime stamp of the latest entry into state 2; a value of 0 means no buffering
     * start is on record.
     */
    public long lastBufferingStartMs;

    public PlayerEventListener(PlaybackManager playbackManager) {
        this.host = playbackManager;
    }

    @Override // m1.w0_2
    public final void E() {
        lk.h0_2 stateFlow = this.host.stateFlow;
        PlaybackState2 current = (PlaybackState2) stateFlow.g();
        boolean surfaceReady = true;
        // Mask 511 keeps every field except surfaceReady, so only that flag changes, to true.
        PlaybackState2 next = PlaybackState2.copy(current, 0L, 0L, false, false, null, false, null, null, surfaceReady, 511);
        stateFlow.getClass();
        stateFlow.i(null, next);
        DiagnosticLog.logEvent("player", "surface_ready", "native");
    }

    @Override // m1.w0_2
    public final void J(r0_2 error) {
        i_2.f("error", error);
        DiagnosticLog.logError("playback", "media_engine", error, this.host.getSourceType(), this.host.player.c1());
        PlaybackManager playbackManager = this.host;
        playbackManager.suspended = false;
        lk.h0_2 stateFlow = playbackManager.stateFlow;
        // With pendingData present, the error becomes a recovery when player.z() is true or when
        // the current item's mediaId passes the "video:" prefix check. A missing item, a missing
        // configuration or a failing mediaId publishes the error instead.
        if (playbackManager.pendingData != null) {
            if (!playbackManager.player.z()) {
                i0_2 mediaItem = playbackManager.player.j1();
                if (mediaItem == null) {
                    // Mask 743 keeps position, duration, playing, playWhenReady, rate and
                    // surfaceReady, and replaces buffering with false, error with the localized
                    // message, and errorCode with error.k.
                    PlaybackState2 next = PlaybackState2.copy((PlaybackState2) stateFlow.g(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.k, false, 743);
                    stateFlow.getClass();
                    stateFlow.i(null, next);
                    return;
                }
                d0_2 configuration = mediaItem.b;
                if (configuration == null) {
                    PlaybackState2 next2 = PlaybackState2.copy((PlaybackState2) stateFlow.g(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.k, false, 743);
                    stateFlow.getClass();
                    stateFlow.i(null, next2);
                    return;
                }
                String mediaId = configuration.f;
                if (mediaId == null || !fk.v_2.h0(mediaId, "video:", false)) {
                    PlaybackState2 next3 = PlaybackState2.copy((PlaybackState2) stateFlow.g(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.k, false, 743);
                    stateFlow.getClass();
                    stateFlow.i(null, next3);
                    return;
                }
            }
            // Mask 999 keeps every field except buffering and error, so the state shows buffering
            // with no error while startPrefetch(true) runs.
            PlaybackState2 next4 = PlaybackState2.copy((PlaybackState2) stateFlow.g(), 0L, 0L, false, true, null, false, null, null, false, 999);
            stateFlow.getClass();
            stateFlow.i(null, next4);
            playbackManager.startPrefetch(true);
            return;
        }
        PlaybackState2 next5 = PlaybackState2.copy((PlaybackState2) stateFlow.g(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.k, false, 743);
        stateFlow.getClass();
        stateFlow.i(null, next5);
    }

    @Override // m1.w0_2
    public final void i(int reason, x0_2 oldPosition, x0_2 newPosition) {
        i_2.f("oldPosition", oldPosition);
        i_2.f("newPosition", newPosition);
        // Reason 1 sets seekPending on the read-ahead holder, and j on its observer when there is
        // one, but only when readAheadController.a() returns true.
        if (reason == 1) {
            PlaybackManager playbackManager = this.host;
            if (playbackManager.readAheadController.a()) {
                NetworkObserverHolder holder = (NetworkObserverHolder) playbackManager.readAheadController.getValue();
                holder.seekPending = true;
                t1.k_2 observer = holder.observer;
                if (observer != null) {
                    observer.j = true;
                }
            }
        }
        CaptionController captions = this.host.getCache();
        long actualMs = newPosition.f;
        if (reason == 1 || reason == 2) {
            SeekObservation pendingSeek = captions.pendingSeek;
            Long targetMs;
            // The expected landing time comes from pendingSeek.target when a seek is pending.
            // Otherwise it is the startMs of the row at lastStepIndex, read with a default of 0,
            // or null when there is no index or no row.
            if (pendingSeek == null) {
                Integer stepIndex = captions.lastStepIndex;
                if (stepIndex != null) {
                    wk.k_2 row = (wk.k_2) vg.k_2.g1(stepIndex.intValue(), captions.rows);
                    if (row != null) {
                        targetMs = JsonHelpers.getLong(row, "startMs", 0L);
                    } else {
                        targetMs = null;
                    }
                } else {
                    targetMs = null;
                }
            } else {
                targetMs = pendingSeek.target;
            }
            // A seek that did not land on the expected step drops the pending step state.
            if (reason == 1 && (targetMs == null || actualMs != targetMs.longValue())) {
                captions.lastStepIndex = null;
                captions.lastStepTimeMs = 0L;
                captions.pendingSeek = null;
                return;
            }
            // This point is reached for reason 2, or for reason 1 landing exactly on the target;
            // the pending seek is logged but left set.
            SeekObservation seek = captions.pendingSeek;
            if (seek != null) {
                DiagnosticsLogger diagnosticsLogger = DiagnosticsLogger.INSTANCE;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("media_panel seek_discontinuity requestId=");
                sb2.append(seek.request);
                sb2.append(" targetMs=");
                sb2.append(seek.target);
                sb2.append(" actualMs=");
                sb2.append(actualMs);
                sb2.append(" reason=");
                sb2.append(reason);
                DiagnosticsLogger.appendToFile(sb2.toString());
            }
        }
    }

    @Override // m1.w0_2
    public final void m(y0_2 player, v0_2 events) {
        Long durationOrNull;
        i_2.f("player", player);
        PlaybackManager playbackManager = this.host;
        lk.h0_2 stateFlow = playbackManager.stateFlow;
        PlaybackState2 current = (PlaybackState2) stateFlow.g();
        long position = player.c1();
        long fallback = 0;
        // A negative position is clamped to 0, and a duration of 0 or below is published as 0.
        if (position < 0) {
            position = 0;
        }
        long duration = player.getDuration();
        if (duration > 0) {
            durationOrNull = Long.valueOf(duration);
        } else {
            durationOrNull = null;
        }
        // Mask 656 (512+128+16) keeps surfaceReady and error and replaces the other fields.
        // buffering is true when player.k() equals 2, and errorCode is passed back from the
        // current state, leaving it unchanged.
        PlaybackState2 next = PlaybackState2.copy(current, position, durationOrNull != null ? durationOrNull.longValue() : fallback, player.x0(), player.k() == 2, null, PlaybackManager.isPlayable(playbackManager), (double) player.o().a, ((PlaybackState2) stateFlow.g()).errorCode, false, 656);
        stateFlow.getClass();
        stateFlow.i(null, next);
    }

    @Override // m1.w0_2
    public final void o(int reason, boolean playWhenReady) {
        this.host.suspended = false;
    }

    @Override // m1.w0_2
    public final void s(int state) {
        long elapsedMs;
        PlaybackManager playbackManager = this.host;
        // State 1 clears the surface wait. The checks are independent of one another, so state 4
        // still reaches the suspended reset at the end.
        if (state == 1) {
            playbackManager.clearSurfaceWait();
        }
        if (state != 2) {
            if (state == 3) {
                long reset = 0;
                // Example: buffering that started at elapsed time 10000 and became ready at 10450
                // logs elapsedMs=450. Reaching state 3 with no recorded start logs 0, and because
                // the stamp is reset afterwards, a second state 3 also logs 0.
                if (this.lastBufferingStartMs > 0) {
                    elapsedMs = SystemClock.elapsedRealtime() - this.lastBufferingStartMs;
                } else {
                    elapsedMs = 0;
                }
                DiagnosticsLogger diagnosticsLogger = DiagnosticsLogger.INSTANCE;
                DiagnosticsLogger.appendToFile("area=playback stage=ready elapsedMs=" + elapsedMs);
                this.lastBufferingStartMs = reset;
            }
        } else {
            this.lastBufferingStartMs = SystemClock.elapsedRealtime();
            DiagnosticLog.logEvent("playback", "buffering", playbackManager.getSourceType());
        }
        if (state == 4) {
            playbackManager.suspended = false;
        }
    }
}
