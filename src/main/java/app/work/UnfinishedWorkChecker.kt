package app.work

import jobs.JobLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

/** Retry predicate: logs the failure, waits a growing capped delay and always asks for another attempt. */
class UnfinishedWorkChecker : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(flowCollector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        JobLog.get().debug(UnfinishedWork.TAG, "Cannot check for unfinished work", cause)
        // Waits 30 s per attempt, capped at MAX_DELAY_MS; attempt 0 retries at once, attempt 2
        // waits 60000 ms.
        delay(min(attempt * 30000, UnfinishedWork.MAX_DELAY_MS))
        return true
    }
}
