/*
 * Reacts to player callbacks for a ReaderAudioSession, and every handler does nothing while
 * session.sessionActive is false. Events and play-state changes refresh the session timeline. An
 * error stops playback and emits the session state tagged "error_playback". The item callback
 * reloads clip timing and trims the played clips from the queue.
 */
package app.media;

import java.util.ArrayList;

import kotlin.Pair;

import app.api.JsonUtils;
import jl.Intrinsics;
import uk.CollectionsKt;

public final class PlayerListener implements p1.w0_2 {
    public final ReaderAudioSession session;

    public PlayerListener(ReaderAudioSession session) {
        this.session = session;
    }

    @Override
    public final void E(p1.y0_2 player, p1.v0_2 events) {
        Intrinsics.f("player", player);
        ReaderAudioSession session = this.session;
        if (!session.sessionActive) {
            return;
        }
        session.notifyTimelineChanged();
    }

    @Override
    public final void P(p1.r0_2 error) {
        Intrinsics.f("error", error);
        ReaderAudioSession session = this.session;
        if (session.sessionActive) {
            session.focusToken = null;
            session.playing = false;
            session.host.player.V(false);
            session.emitEvent(util.JsonReadersKt.withJsonFields(session.buildState(), new Pair<>("error", "error_playback")));
        }
    }

    @Override
    public final void i(int reason, p1.i0_2 mediaItem) {
        ReaderAudioSession session = this.session;
        java.util.List queue = session.queue;
        PlaybackController host = session.host;
        if (!session.sessionActive) {
            return;
        }
        Clip clip = session.currentItem();
        if (clip != null) {
            xo.k data = clip.data;
            // Offset and duration fall back to 0 when the clip data lacks "offsetMs" or
            // "durationMs". ProgressSupplier and MediaSessionCallback.c1 read these session
            // fields.
            session.lyricsOffsetMs = JsonUtils.getJsonLong(data, "offsetMs", 0L);
            session.durationMs = JsonUtils.getJsonLong(data, "durationMs", 0L);
            session.updateMetadata(data.unwrap());
        }
        // Drops the clips that have already played and deletes their files.
        int playedCount = host.player.m0();
        if (playedCount > 0) {
            // The same count is cleared from the front of the session queue and passed to player.P
            // with start 0. A count of 0 skips the whole step.
            Iterable played = CollectionsKt.B0(playedCount, queue);
            queue.subList(0, playedCount).clear();
            host.player.P(0, playedCount);
            for (Clip playedClip : (Iterable<Clip>) played) {
                // The result of delete is ignored, so a file that cannot be removed stays on disk.
                playedClip.file.delete();
            }
        }
        session.notifyTimelineChanged();
    }

    @Override
    public final void o(int reason, boolean playWhenReady) {
        ReaderAudioSession session = this.session;
        if (session.sessionActive) {
            session.playing = playWhenReady;
            session.notifyTimelineChanged();
        }
    }
}
