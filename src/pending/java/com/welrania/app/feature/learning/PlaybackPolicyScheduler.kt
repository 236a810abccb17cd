package com.welrania.app.feature.learning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import scheduling.ScheduledTask
import scheduling.ScheduledTaskAction

/**
 * Kind 0 re-evaluates the playback policy of a [PlayerModule] for each received deadline;
 * kind 1 runs a [ScheduledTask] step on the main thread.
 */
class PlaybackPolicyScheduler private constructor(
    private val kind: Int,
    private val target: Any,
    private var deadlineMs: Long,
) : suspend (Any?) -> Unit {

    constructor(module: PlayerModule) : this(0, module, 0L)

    constructor(task: ScheduledTask, deadlineMs: Long) : this(1, task, deadlineMs)

    override suspend fun invoke(value: Any?) {
        when (kind) {
            // Each received value is a deadline in epoch milliseconds.
            0 -> runPolicy((value as Number).toLong())
            else -> withContext(
                Dispatchers.Main,
                ScheduledTaskAction(target as ScheduledTask, deadlineMs, null, 0)
            )
        }
    }

    /**
     * Re-evaluates the playback policy now and once more when [deadlineMs] has passed.
     */
    suspend fun runPolicy(deadlineMs: Long) {
        val module = target as PlayerModule
        this.deadlineMs = deadlineMs
        module.updatePlaybackPolicy()
        // A deadline 5000 ms ahead gives a second evaluation after about 5 seconds; a past
        // deadline gives only the first.
        val waitMs = this.deadlineMs - System.currentTimeMillis()
        if (waitMs <= 0) return
        // This wait is cancellable, so a newer deadline from collectLatest stops the pending
        // second evaluation.
        delay(waitMs)
        module.updatePlaybackPolicy()
    }
}
