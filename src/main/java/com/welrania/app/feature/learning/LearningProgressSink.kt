package com.welrania.app.feature.learning

/**
 * Where the player reports learning progress of the item it plays through the media session: the
 * item, the listen-session key and whether this is the final report.
 */
fun interface LearningProgressSink {
    suspend fun report(itemId: Long, sessionKey: String, isFinal: Boolean)
}
