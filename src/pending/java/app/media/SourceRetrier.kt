/*
 * Loads a playback source through the given block, retries once after a configured delay on
 * transient I/O errors, then either swaps the current item to the new URL or records the failure.
 * Every outcome is dropped once sourceId no longer equals player.cacheKey or block is no longer
 * player.pendingData, so a superseded request leaves the player untouched.
 */
package app.media

import android.net.Uri
import app.diagnostics.DiagnosticLog
import app.http.call.ApiException
import app.http.call.getLong
import app.http.call.getObject
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class SourceRetrier(
    private val block: suspend () -> PlaybackSource,
    private val sourceId: String,
    private val player: Playback
) {

    suspend fun run() {
        var attempt = 0
        // attempt allows a single retry: at 0 a retryable error waits and loops, at 1 any error
        // goes to refresh.
        while (true) {
            try {
                handleSource(block())
                return
            } catch (error: CancellationException) {
                // Rethrown so a cancelled caller is not treated as a load failure and retried.
                throw error
            } catch (error: Exception) {
                if (sourceId != player.cacheKey || block !== player.pendingData) return
                if (attempt == 0 && retryable(error)) {
                    val policy = getObject("playback", player.cachePolicy)
                    delay(policy.getLong("sourceRetryDelayMs", 0L))
                    attempt += 1
                } else {
                    refresh(error)
                    return
                }
            }
        }
    }

    private fun retryable(error: Exception): Boolean {
        if (error !is IOException) return false
        // An ApiException with status 404 returns false here, while one with 503 or 429 returns
        // true; any other IOException returns true.
        if (error is ApiException && error.status < 500 && error.status !in setOf(408, 425, 429)) return false
        return true
    }

    private fun refresh(error: Exception) {
        DiagnosticLog.logError("playback", "source_refresh", error, player.sourceType, player.player.c1())
        val now = System.currentTimeMillis()
        // Stores a wall-clock deadline, now plus refreshRetryMs, in resumePosition; with the
        // default 0 that is just the current time.
        player.resumePosition = getObject("playback", player.cachePolicy).getLong("refreshRetryMs", 0L) + now
        if (player.prefetchStarted) {
            player._state.value = player._state.value.copy(buffering = false, error = error.message)
        }
        player.prefetchStarted = false
    }

    private fun handleSource(source: PlaybackSource) {
        if (sourceId != player.cacheKey || block !== player.pendingData) return
        val currentId = player.player.j1()?.b?.f
        // A video that is not prefetching keeps its current item; only the read-ahead is refreshed.
        val keepReadAhead = !player.prefetchStarted && currentId != null && currentId.startsWith("video:")
        player.resumePosition = source.expiresAt
        val videoId = player.player.j1()?.b?.f?.takeIf { it.startsWith("video:") }
        if (videoId != null) {
            player.startReadAhead(
                com.facebook.react.uimanager.b0.r0(ReadAheadRequest(videoId, source.url, player.cacheFactory.value)),
                videoId
            )
        }
        // When kept, expiresAt and the read-ahead are updated but the current item is not
        // replaced.
        if (keepReadAhead) return
        // Position is clamped at 0 and the playing flag captured before the item is replaced, so
        // playback continues from the same spot.
        val position = player.player.c1().coerceAtLeast(0L)
        val wasPlaying = player.player.z()
        player.replaceMediaItem(
            requireNotNull(player.player.j1()).a()
                .apply { b = source.url?.let(Uri::parse) }.a(),
            position
        )
        player.player.e()
        player.player.l0(wasPlaying)
        player.prefetchStarted = false
        player._state.value = player._state.value.copy(error = null, surfaceReady = false)
    }
}
