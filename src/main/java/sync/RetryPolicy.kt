package sync

import app.storage.computeBackoffDelay
import app.storage.isRetryableStatus
import kotlinx.serialization.json.JsonElement

// The sync worker's names for the storage retry policy.

/** Backoff in seconds for [attempt], at least [retryAfterSeconds]. */
fun computeBackoff(retry: JsonElement, attempt: Int, retryAfterSeconds: Long): Long =
    computeBackoffDelay(retry, attempt, retryAfterSeconds)

/** Whether [status] may be retried under [retry] (network failures and 5xx always may). */
fun isRetryable(status: Int, retry: JsonElement): Boolean = isRetryableStatus(status, retry)
