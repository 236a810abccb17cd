/*
 * Adapts two jobs to a one-argument suspend function. Case 0 reads the argument as an
 * epoch-millisecond deadline for refreshing a PlayerModule's playback policy, and the other case
 * runs a ScheduledAction with its value on the main dispatcher.
 */
package com.welrania.app.feature.learning

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import scheduling.ScheduledAction
import scheduling.ScheduledActionBlock

/**
 * Private, so each caseIndex is paired with the target type that invoke casts to.
 */
class PlaybackPolicyPoller private constructor(
    private val caseIndex: Int,
    private val target: Any,
    private val value: Long,
) : suspend (Any?) -> Unit {

    constructor(module: PlayerModule) : this(0, module, 0L)

    constructor(action: ScheduledAction, value: Long) : this(1, action, value)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val module = target as PlayerModule
                val until = (arg as Number).toLong()
                // Refresh the policy now and once more when the given deadline is reached.
                module.updatePlaybackPolicy()
                // A deadline 3000 ms ahead waits 3 seconds before the second refresh; a deadline
                // already past returns after the first refresh.
                val remaining = until - System.currentTimeMillis()
                if (remaining <= 0L) return
                delay(remaining)
                module.updatePlaybackPolicy()
            }
            else -> withContext(
                Dispatchers.Main,
                ScheduledActionBlock(target as ScheduledAction, value, null, 0) as suspend CoroutineScope.() -> Any?,
            )
        }
    }
}
