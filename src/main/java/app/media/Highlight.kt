package app.media

/**
 * The text range the player marks while it plays, as PlaybackController.setHighlight stores it:
 * the range, the position (ms) it was set at, the key of the source it belongs to and the ranges
 * of its parts.
 */
data class Highlight(
    val range: IntRange,
    val positionMs: Long,
    val sourceKey: String?,
    val parts: List<IntRange>,
)
