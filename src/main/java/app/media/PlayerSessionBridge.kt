package app.media

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the media session service follows: which player the session shows (the controller's
 * active player, or the reader's timeline player in reader mode) and a hook the controller calls
 * when that player changes.
 */
class PlayerSessionBridge(val controller: PlaybackController) {
    var onPlayerChanged: (() -> Unit)? = null
    var readerMode = false
    val readerPlayer = MutableStateFlow<Player?>(null)

    /** Whether the reader has a chapter before or after the current one (the service's reader buttons). */
    var hasPreviousChapter = false
    var hasNextChapter = false

    /** The service's name for the change hook. */
    var onPlayerSessionChanges: (() -> Unit)?
        get() = onPlayerChanged
        set(value) {
            onPlayerChanged = value
        }

    /** Leaves reader mode; the session goes back to the controller's player. */
    fun reset() {
        val changed = readerMode
        readerMode = false
        readerPlayer.value = null
        hasPreviousChapter = false
        hasNextChapter = false
        if (changed) onPlayerChanged?.invoke()
    }
}
