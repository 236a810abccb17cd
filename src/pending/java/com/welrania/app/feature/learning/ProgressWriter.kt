/*
 * Adapts PlayerModule.writeProgress to a three-argument suspend function, supplying the stored
 * session and payload alongside the position, duration and required values it receives.
 */
package com.welrania.app.feature.learning

import playback.PlaybackSession
import progress.VideoProgressPayload

class ProgressWriter(
    private val module: PlayerModule,
    private val session: PlaybackSession,
    private val payload: VideoProgressPayload,
    private val caseIndex: Int,
) : suspend (Long, Long, Long) -> Unit {
    override suspend fun invoke(position: Long, duration: Long, required: Long) {
        module.writeProgress(session, payload, position, duration, required)
    }
}
