/*
 * Ends the owner's pending playback wait when the player reports an error or enters state 4. An
 * active continuation in awaitJob is resumed with a failure result carrying the exception, or with
 * Unit, and then awaitJob is cleared and any tempFile is removed from the cache and cleared. Both
 * paths run the same cleanup, so a wait is resumed once and the file is dropped either way.
 */
package app.media;

import app.diagnostics.DiagnosticLog;

import coroutines.CancellableContinuation;

import java.io.File;

import runtime.Intrinsics;

import mediacommon.PlaybackException;
import mediacommon.PlayerListener;

import base.Unit;

import results.ResultUtils;

public final class PlayerErrorListener implements PlayerListener {
    public final PlaybackManager owner;

    public PlayerErrorListener(PlaybackManager playbackManager) {
        this.owner = playbackManager;
    }

    @Override // mediacommon.PlayerListener
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter("error", playbackException);
        DiagnosticLog.logError("speech", "media_engine", playbackException, null, null);
        PlaybackManager playbackManager = this.owner;
        CancellableContinuation cancellableContinuation2 = playbackManager.awaitJob;
        if (cancellableContinuation2 != null) {
            // The isActive check skips a continuation that was already cancelled or resumed, so
            // resume is not called on it.
            CancellableContinuation cancellableContinuation3 = cancellableContinuation2.isActive() ? cancellableContinuation2 : null;
            if (cancellableContinuation3 != null) {
                cancellableContinuation3.resume(ResultUtils.failure(playbackException));
            }
        }
        // Cleared even when the continuation was inactive, so a later event finds nothing left to
        // resume.
        playbackManager.awaitJob = null;
        File file = playbackManager.tempFile;
        if (file != null) {
            playbackManager.cache.remove(file);
        }
        playbackManager.tempFile = null;
    }

    @Override // mediacommon.PlayerListener
    public final void onPlaybackStateChanged(int i) {
        // Every other state is ignored.
        if (i == 4) {
            PlaybackManager playbackManager = this.owner;
            CancellableContinuation cancellableContinuation2 = playbackManager.awaitJob;
            if (cancellableContinuation2 != null) {
                CancellableContinuation cancellableContinuation3 = cancellableContinuation2.isActive() ? cancellableContinuation2 : null;
                if (cancellableContinuation3 != null) {
                    cancellableContinuation3.resume(Unit.INSTANCE);
                }
            }
            playbackManager.awaitJob = null;
            File file = playbackManager.tempFile;
            if (file != null) {
                playbackManager.cache.remove(file);
            }
            playbackManager.tempFile = null;
        }
    }
}
