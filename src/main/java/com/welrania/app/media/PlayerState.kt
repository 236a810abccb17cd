package com.welrania.app.media

/**
 * Player state as the player module emits it to JS ("playback" events) and as the embedded
 * player reports it: position and duration in ms, play flags, the error text and the playback
 * rate with the rates offered. The default is an idle player at 0.
 */
data class PlayerState(
    val position: Long = 0L,
    val duration: Long = 0L,
    val playing: Boolean = false,
    val buffering: Boolean = false,
    val error: String? = null,
    val playWhenReady: Boolean = false,
    val rate: Double? = null,
    val rates: List<Double> = emptyList(),
    val surfaceReady: Boolean = false,
    val ended: Boolean = false,
)
