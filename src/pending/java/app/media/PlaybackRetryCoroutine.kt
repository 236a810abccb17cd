/*
 * Loads a fresh playback source through the supplied suspend block and applies it to the owning
 * controller, retrying once on transient failures. invoke makes at most two attempts. After each
 * load or failure it checks that sourceKey and block still match the controller's active key and
 * loader, so a superseded request exits without touching shared state. A successful load updates
 * the expiry, the resolved URI and any video stream registration. A final failure is logged and
 * moves the expiry forward by the configured retry interval.
 */
package app.media

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import network.HttpStatusException
import network.JsonFields
import telemetry.EventLog
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Holds one source request; the controller's active key and loader decide whether this request is
 * still current.
 */
internal class PlaybackRetryCoroutine(
    val block: suspend () -> Any?,
    val sourceKey: String,
    val owner: PlaybackController
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var loopIndex = 0

        while (loopIndex < 2) {
            try {
                val newSource = block() as PlaybackSource

                // A newer source request has replaced this one.
                if (sourceKey != owner.activeSourceKey) return
                // Checked by identity, so a new loader lambda supersedes this request even when
                // the key is unchanged.
                if (block !== owner.activeSourceLoader) return

                val isVideo = owner.player.M0()?.b?.f?.startsWith("video:") == true
                val uriRef = owner.resolvedUri
                owner.sourceExpiresAt = newSource.expiresAt
                uriRef?.set(Uri.parse(newSource.url))
                owner.player.M0()?.b?.f?.takeIf { it.startsWith("video:") }?.let { videoId ->
                    owner.registerVideoStreams(
                        listOf(VideoStream(videoId, newSource.url, owner.dataSourceFactory.value)),
                        videoId
                    )
                }

                // Without a pending refresh, a video item or a resolved URI reference returns
                // here; the media item is rebuilt only when a refresh is pending or neither
                // applies.
                if (!owner.sourceRefreshPending && (isVideo || uriRef != null)) return

                // A negative value is clamped, so -1 becomes 0 and the replacement item starts at
                // the beginning.
                val startPosition = owner.player.I0().let { if (it < 0L) 0L else it }
                val shouldPlay = owner.player.r()
                val builder = requireNotNull(owner.player.M0()).a()
                builder.b = newSource.url?.let { Uri.parse(it) }

                owner.replaceMediaItem(builder.a(), startPosition)
                owner.player.a()
                owner.player.V(shouldPlay)

                owner.sourceRefreshPending = false
                owner.state.value = owner.state.value.copy(errorMessage = null, isRecovering = false)
                return

            } catch (error: CancellationException) {
                // Rethrown so cancellation is never counted as a load failure or retried.
                throw error
            } catch (error: Exception) {
                if (sourceKey != owner.activeSourceKey || block !== owner.activeSourceLoader) return

                // Network failures are transient unless the server answered with a client error.
                val isRetryable = if (error is IOException) {
                    if (error is HttpStatusException) {
                        // For example 503 or 429 retries, while 404 falls through to the failure
                        // path.
                        error.statusCode >= 500 || listOf(408, 425, 429).contains(error.statusCode)
                    } else {
                        true
                    }
                } else {
                    false
                }

                // Only the first attempt is retried.
                if (loopIndex == 0 && isRetryable) {
                    val playbackConfig = JsonFields.obj("playback", owner.config)

                    val delayMs = JsonFields.long(playbackConfig, "sourceRetryDelayMs", 0L)
                    // With the default of 0, the second attempt starts immediately.
                    delay(delayMs)

                    loopIndex++
                    continue
                }

                val currentItemId = owner.currentItemId()
                val position = owner.player.I0()
                EventLog.report("playback", "source_refresh", error, currentItemId, position)

                val nowMs = System.currentTimeMillis()
                val refreshRetryMs = JsonFields.long(JsonFields.obj("playback", owner.config), "refreshRetryMs", 0L)
                // For example, refreshRetryMs 30000 sets the expiry 30 s after now; the default 0
                // sets it to now.
                owner.sourceExpiresAt = refreshRetryMs + nowMs

                if (owner.sourceRefreshPending) {
                    // The error is shown only when a refresh was pending; otherwise only the
                    // expiry changes.
                    owner.state.value = owner.state.value.copy(isLoading = false, errorMessage = error.message)
                }
                owner.sourceRefreshPending = false
                return
            }
        }
    }
}
