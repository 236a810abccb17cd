/*
 * Logs a failed unfinished-work check, waits attempt × 30000 ms capped at MAX_DELAY (attempt 2
 * waits 60000), then always returns true so the flow retries.
 */
package app.retry

import app.util.LogManager
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles exceptions during unfinished work check with retry.
 */
internal suspend fun FlowCollector<*>.unfinishedWorkRetry(exception: Throwable, attempt: Long): Boolean {
    LogManager.get().error(TAG, "Cannot check for unfinished work", exception)
    delay(min(attempt * 30000, MAX_DELAY))
    return true
}
