package app.media

/**
 * The state PlaybackController publishes (its playbackState flow): position and duration in ms,
 * play and loading flags, the last error, whether learning playback is active, a status message
 * and whether the player waits for a video surface. PlaybackController.kt names it PlaybackState,
 * which in this package is the other build's Java state class, so it imports this one under that
 * name.
 */
data class ControllerPlaybackState(
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val learningActive: Boolean = false,
    val statusMessage: String? = null,
    val waitingForSurface: Boolean = false,
)
