/*
 * Ends a pending wait on the owning PlaybackController when the Media3 player fails or reaches the
 * ended state. The stored continuation is resumed with the error or with Unit, and the cache file
 * is deleted. Both paths leave cacheJob and cacheFile null, so a later event finds nothing to
 * resume or delete.
 */
package app.media;

import java.io.File;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import app.diagnostics.DiagnosticLog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class MediaErrorListener implements Player.Listener {
    public final PlaybackController owner;

    public MediaErrorListener(PlaybackController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        DiagnosticLog.logErrorWithDefaults("speech", "media_engine", error, null, 24);
        PlaybackController owner = this.owner;
        CancellableContinuation cacheJob = owner.cacheJob;
        if (cacheJob != null) {
            // Only an active continuation is resumed; one already cancelled or completed is
            // skipped rather than resumed a second time.
            if (!cacheJob.isActive()) {
                cacheJob = null;
            }
            if (cacheJob != null) {
                cacheJob.resumeWith(ResultKt.createFailure(error));
            }
        }
        // Cleared whether or not a continuation was resumed, so the owner never keeps a stale
        // waiter.
        owner.cacheJob = null;
        File file = owner.cacheFile;
        if (file != null) {
            owner.cacheStore.delete(file);
        }
        owner.cacheFile = null;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 4 is Player.STATE_ENDED. A finished playback resumes the waiter successfully and runs
        // the same cleanup as an error; other states change nothing here.
        if (state == 4) {
            PlaybackController owner = this.owner;
            CancellableContinuation cacheJob = owner.cacheJob;
            if (cacheJob != null) {
                if (!cacheJob.isActive()) {
                    cacheJob = null;
                }
                if (cacheJob != null) {
                    cacheJob.resumeWith(Unit.INSTANCE);
                }
            }
            owner.cacheJob = null;
            File file = owner.cacheFile;
            if (file != null) {
                owner.cacheStore.delete(file);
            }
            owner.cacheFile = null;
        }
    }
}
