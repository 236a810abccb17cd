/*
 * Plays a local file on the controller's prefetched player, after first resetting any previous
 * playback and clearing the session. When startMs is greater than endMs, a clipping builder sets
 * the playable range. A media item is then assembled from that builder and a local configuration
 * and given to the player. The task suspends with its continuation kept in manager.cacheJob until
 * it is resumed or cancelled, and cancellation stops the player. If a callback is given, a
 * progress observer runs in the caller's scope and ends once the wait does.
 */
package app.media

import android.net.Uri
import app.ui.y1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.Collections
import java.util.UUID

internal class AudioPlaybackTask(
    private val manager: PlaybackController,
    private val file: File,
    private val startMs: Long,
    private val endMs: Long,
    private val callback: ((Long, Boolean) -> Unit)?
) {
    suspend fun run(scope: CoroutineScope) {
        val player = manager.prefetchPlayer
        manager.resetPlayback(false)
        manager.endedCallback?.invoke()
        manager.clearSession()

        var itemBuilder = p1.x_2()
        val drmConfiguration = k4.a_2()
        val streamKeys = Collections.emptyList<Any>()
        val subtitles = y1_2.E
        val liveBuilder = p1.b0_2()
        val requestMetadata = p1.e0_2.d
        val uriString: String? = file.toURI().toString()
        val uri = if (uriString == null) null else Uri.parse(uriString)

        // Clip from endMs up to startMs when they form a valid range
        if (startMs > endMs && endMs >= 0L) {
            val clipBuilder = p1.x_2()
            val clipStartUs = s1.c0_2.J(endMs)
            s1.e_2.b(clipStartUs >= 0L)
            clipBuilder.a = clipStartUs
            val clipEndUs = s1.c0_2.J(startMs)
            s1.e_2.b(clipEndUs == Long.MIN_VALUE || clipEndUs >= 0L)
            clipBuilder.b = clipEndUs
            itemBuilder = p1.y_2(clipBuilder).a()
        }

        s1.e_2.g((drmConfiguration.e as Uri?) == null || (drmConfiguration.d as UUID?) != null)
        // A local configuration exists only for a non-null URI, and DRM settings are attached only
        // when the DRM UUID is set.
        val localConfiguration = if (uri != null) {
            p1.d0(
                uri,
                null,
                if ((drmConfiguration.d as UUID?) != null) p1.a0_2(drmConfiguration) else null,
                null,
                streamKeys,
                null,
                subtitles,
                -9223372036854775807L
            )
        } else null

        val mediaItem = p1.i0_2(
            "",
            p1.z_2(itemBuilder),
            localConfiguration,
            p1.c0_2(liveBuilder),
            p1.l0_2.K,
            requestMetadata
        )

        player.H0(je.j0_2.y(mediaItem))
        player.a()

        // The progress callback receives endMs, which is where the clip begins when clipping
        // applies.
        val progressCallback = callback?.let { ClipProgressCallback(it, endMs) }
        val observeJob = progressCallback?.let {
            scope.launch { observePlaybackProgress(manager, it) }
        }
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                manager.cacheJob = continuation
                // Cancelling the task, or cancelling manager.cacheJob from elsewhere, stops the
                // player.
                continuation.invokeOnCancellation { player.stop() }
                player.V(true)
            }
        } finally {
            // The observer is cancelled whether the wait ends normally, with an error, or by
            // cancellation.
            observeJob?.cancel()
        }
    }
}
