/*
 * Runs one playback progress write through the player function. A failure other than cancellation
 * is logged and its message is copied into the player state's error field.
 */
package app.media

import app.diagnostics.DiagnosticLog
import java.util.concurrent.CancellationException

class PlaybackProgressWriter(
    val player: suspend (Long, Long, Long) -> Unit,
    val currentPositionMs: Long,
    val startMs: Long,
    val endMs: Long,
    val playback: PlaybackController,
) {
    suspend fun run() {
        try {
            player(currentPositionMs, startMs, endMs)
        } catch (e: CancellationException) {
            // Cancellation ends the write without logging or a state change.
        } catch (e: Exception) {
            DiagnosticLog.logError(
                "playback",
                "progress_write",
                e,
                playback.resolveSourceType(),
                currentPositionMs,
            )
            // copy keeps every other field of the state and sets only error.
            val state = playback.playerState
            state.value = state.value.copy(error = e.message)
        }
    }
}
