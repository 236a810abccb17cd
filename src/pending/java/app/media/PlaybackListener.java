/*
 * Mirrors Media3 player events into the owner's playerState holder and diagnostics. onEvents
 * publishes position, duration, playing and buffering state after any change. Errors either
 * publish the message and code, or, for video-cache items when a learning group is set, switch to
 * buffering and relaunch prefetch. Buffering time is measured from the buffering state to ready,
 * and seeks reset the read-ahead cache and the caption repeat state.
 */
package app.media;

import android.os.SystemClock;

import java.util.LinkedHashMap;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import app.api.JsonUtils;
import app.diagnostics.DiagnosticLog;
import app.diagnostics.DiagnosticLog2;
import app.flow.StateHolder;
import future.ConstantsMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaybackListener implements Player.Listener {
    /**
     * Elapsed-realtime timestamp of the last entry into buffering, or 0 when none is pending.
     */
    public long bufferingSince;
    public final PlaybackController owner;

    public PlaybackListener(PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Intrinsics.checkNotNullParameter(player, "player");
        PlaybackController owner = this.owner;
        StateHolder state = owner.playerState;
        PlaybackState2 current = (PlaybackState2) state.getValue();
        long position = player.getCurrentPosition();
        long zero = 0L;
        // Positions below 0 are clamped so the published state never goes negative.
        if (position < 0) {
            position = 0;
        }
        long duration = player.getDuration();
        Long durationBoxed = duration;
        // Media3 reports an unknown duration as a negative constant; that case and 0 are published
        // as 0.
        if (duration <= 0) {
            durationBoxed = null;
        }
        // The fifth argument is true while the player is in state 2 (STATE_BUFFERING), and the
        // ninth keeps the error code already stored.
        PlaybackState2 next = PlaybackState2.copy(current, position, durationBoxed != null ? durationBoxed.longValue() : zero, player.isPlaying(), player.getPlaybackState() == 2, null, PlaybackController.isPlayable(owner), (double) player.getPlaybackParameters().speed, ((PlaybackState2) state.getValue()).errorCode, false, 1680);
        state.getClass();
        state.setValue(null, next);
    }

    @Override
    public final void onRenderedFirstFrame() {
        StateHolder state = this.owner.playerState;
        // Publishes a copy whose final flag argument is true, then logs that the native surface
        // rendered.
        PlaybackState2 next = PlaybackState2.copy((PlaybackState2) state.getValue(), 0L, 0L, false, false, null, false, null, null, true, 1535);
        state.getClass();
        state.setValue(null, next);
        LinkedHashMap logged = DiagnosticLog.lastReported;
        DiagnosticLog.logFields("player", "surface_ready", "native");
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LinkedHashMap logged = DiagnosticLog.lastReported;
        PlaybackController owner = this.owner;
        StateHolder state = owner.playerState;
        // Logged before any state change, using the source type and the position at the moment of
        // failure.
        DiagnosticLog.logError("playback", "media_engine", error, owner.resolveSourceType(), owner.player.getCurrentPosition());
        owner.playbackActive = false;
        // Without a learning group, the error is always published (final branch) with no recovery
        // attempt.
        if (owner.learningGroup != null) {
            ExoPlayer player = owner.player;
            // When r() is true, the item checks are skipped and recovery follows. Otherwise
            // recovery needs a current item whose custom cache key starts with "video:", and any
            // missing piece publishes the error instead.
            if (!player.r()) {
                MediaItem item = player.getCurrentMediaItem();
                if (item == null) {
                    PlaybackState2 next = PlaybackState2.copy((PlaybackState2) state.getValue(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.errorCode, false, 1767);
                    state.getClass();
                    state.setValue(null, next);
                    return;
                }
                MediaItem.LocalConfiguration configuration = item.localConfiguration;
                if (configuration == null) {
                    PlaybackState2 next = PlaybackState2.copy((PlaybackState2) state.getValue(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.errorCode, false, 1767);
                    state.getClass();
                    state.setValue(null, next);
                    return;
                }
                String cacheKey = configuration.customCacheKey;
                if (cacheKey == null || !StringsKt.startsWith(cacheKey, "video:", false)) {
                    PlaybackState2 next = PlaybackState2.copy((PlaybackState2) state.getValue(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.errorCode, false, 1767);
                    state.getClass();
                    state.setValue(null, next);
                    return;
                }
            }
            // Recovery clears the error, sets the buffering slot to true and relaunches prefetch
            // with true, so the user sees loading instead of a failure.
            PlaybackState2 next = PlaybackState2.copy((PlaybackState2) state.getValue(), 0L, 0L, false, true, null, false, null, null, false, 2023);
            state.getClass();
            state.setValue(null, next);
            owner.launchPrefetch(true);
            return;
        }
        PlaybackState2 next = PlaybackState2.copy((PlaybackState2) state.getValue(), 0L, 0L, false, false, error.getLocalizedMessage(), false, null, error.errorCode, false, 1767);
        state.getClass();
        state.setValue(null, next);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Any play/pause change, whatever the reason, clears playbackActive.
        this.owner.playbackActive = false;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlaybackController owner = this.owner;
        // 1 is STATE_IDLE, which resets the surface. Idle also reaches the non-buffering branch
        // below but logs nothing there.
        if (playbackState == 1) {
            owner.resetSurface();
        }
        if (playbackState != 2) {
            if (playbackState == 3) {
                DiagnosticLog2 diagnostics = DiagnosticLog2.INSTANCE;
                // Logs the time since buffering began, or 0 if ready arrives without buffering.
                // Buffering at 10000 and ready at 10350 logs elapsedMs=350.
                DiagnosticLog2.recordMessage("area=playback stage=ready elapsedMs=" + (this.bufferingSince > 0 ? SystemClock.elapsedRealtime() - this.bufferingSince : 0L));
                this.bufferingSince = 0L;
            }
        } else {
            // A second buffering event before ready restarts the measurement.
            this.bufferingSince = SystemClock.elapsedRealtime();
            LinkedHashMap logged = DiagnosticLog.lastReported;
            DiagnosticLog.logFields("playback", "buffering", owner.resolveSourceType());
        }
        // 4 is STATE_ENDED.
        if (playbackState == 4) {
            owner.playbackActive = false;
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Reason 1 is a seek. isInitialized avoids creating the cache controller just to reset it;
        // when it exists, it is marked open and its pending load, if any, gets j set.
        if (reason == 1 && this.owner.readAheadLazy.isInitialized()) {
            CacheController value = (CacheController) this.owner.readAheadLazy.getValue();
            value.open = true;
            w1.k writer = value.pendingLoad;
            if (writer != null) {
                writer.j = true;
            }
        }
        CaptionController captions = this.owner.getDownloader();
        long newPositionMs = newPosition.positionMs;
        captions.getClass();
        // Only seeks (1) and seek adjustments (2) touch caption state; other reasons leave it
        // alone.
        if (reason == 1 || reason == 2) {
            SeekObservation pending = captions.pendingSeek;
            long g;
            Long l;
            // The expected landing point is a pending seek's target, else the startMs of the row
            // at repeatIndex, else none.
            if (pending == null) {
                Number repeatIndex = captions.repeatIndex;
                if (repeatIndex != null) {
                    xo.k element = (xo.k) CollectionsKt.getOrNull(captions.rows, repeatIndex.intValue());
                    if (element != null) {
                        g = JsonUtils.getJsonLong(element, "startMs", 0L);
                        l = g;
                    } else {
                        l = null;
                    }
                } else {
                    l = null;
                }
            } else {
                g = pending.target;
                l = g;
            }
            // A user seek that misses the expected point exactly cancels repeat mode. With a
            // target of 12000, landing on 11980 clears it, while an adjustment to 11980 keeps it
            // and is only logged.
            if (reason == 1 && (l == null || newPositionMs != l.longValue())) {
                captions.repeatIndex = null;
                captions.lastStepElapsedMs = 0L;
                captions.pendingSeek = null;
                return;
            }
            // Logged only when a pending seek exists; repeat state from a row start alone is not
            // logged.
            SeekObservation current = captions.pendingSeek;
            if (current != null) {
                DiagnosticLog2 diagnostics = DiagnosticLog2.INSTANCE;
                long requestId = current.request;
                long targetMs = current.target;
                DiagnosticLog2.recordMessage(ConstantsMap.buildMessage("media_panel seek_discontinuity requestId=", requestId, " targetMs=").append(targetMs).append(" actualMs=").append(newPositionMs).append(" reason=").append(reason).toString());
            }
        }
    }
}
