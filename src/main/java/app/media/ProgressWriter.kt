/*
 * Writes one progress snapshot through the injected store callback; a cancellation is swallowed,
 * and any other exception is logged and shown as the player's state error.
 */
package app.media

import app.diagnostics.DiagnosticLog
import java.util.concurrent.CancellationException

internal class ProgressWriter(
    private val progressStore: suspend (Long, Long, Long) -> Unit,
    private val position: Long,
    private val bufferedPosition: Long,
    private val totalDuration: Long,
    private val player: Playback
) {

    suspend fun run() {
        try {
            progressStore(position, bufferedPosition, totalDuration)
        } catch (error: CancellationException) {
            // A cancelled write is neither logged nor shown.
        } catch (error: Exception) {
            DiagnosticLog.logError("playback", "progress_write", error, player.sourceType, position)
            // copy keeps the rest of the state and replaces only the error text.
            player._state.value = player._state.value.copy(error = error.message)
        }
    }
}
