/*
 * Points the preload player at a downloaded file and, with autoPlay, suspends until the
 * continuation stored in player.awaitJob is resumed. Each run first resumes and clears the
 * previous waiter, so a newer load ends an older one's wait.
 */
package app.media

import androidx.media3.common.MediaItem
import app.storage.Session
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FileSourceLoader(
    private val player: Playback,
    private val source: Session,
    private val epoch: Long,
    private val file: File,
    private val autoPlay: Boolean,
    private val onComplete: (() -> Unit)?
) {

    suspend fun run() {
        player.config.session.ensureCurrent(source)
        // A stale epoch means a newer playback has started, and aborting here leaves the earlier
        // temp file and waiter untouched.
        if (epoch != player.sessionId) throw CancellationException("Playback changed")
        player.awaitJob.also { player.awaitJob = null }?.resume(null)
        player.tempFile?.let(player.cache::release)
        player.tempFile = file
        synchronized(player.cache.entries) { player.cache.pinnedNames.add(file.name) }
        player.preloadPlayer.a1(tb.i0.v(MediaItem.fromUri(file.toURI().toString())))
        player.preloadPlayer.e()
        if (!autoPlay) {
            player.preloadPlayer.A0()
            return
        }
        val listener = onComplete?.let { PendingPlayback(epoch, player, it) }
        listener?.let(player.preloadPlayer.x::a)
        try {
            suspendCancellableCoroutine { continuation ->
                player.awaitJob = continuation
                continuation.invokeOnCancellation {
                    player.cache.release(file)
                }
                player.preloadPlayer.A0()
            }
        } finally {
            // The listener is removed whether the wait ends by resume, cancellation or failure.
            listener?.let(player.preloadPlayer::q0)
        }
    }
}
