package sync

import app.storage.RetryPolicyKt
import kotlinx.serialization.json.JsonElement

// The sync worker's retry helpers over kotlinx JSON, handing on to the storage retry policy.

/** Backoff in seconds for [attempt], at least [retryAfterSeconds]. */
fun computeBackoff(retry: JsonElement, attempt: Int, retryAfterSeconds: Long): Long =
    RetryPolicyKt.computeBackoff(xo.k.wrap(retry), attempt, retryAfterSeconds)

/** Whether [status] may be retried under [retry] (network failures and 5xx always may). */
fun isRetryable(status: Int, retry: JsonElement): Boolean = RetryPolicyKt.isRetryableStatus(status, xo.k.wrap(retry))
