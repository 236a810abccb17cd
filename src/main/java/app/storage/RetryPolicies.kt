package app.storage

import kotlinx.serialization.json.JsonElement

// The retry policy over kotlinx JSON, for the Kotlin callers: it hands on to RetryPolicyKt.

/** Backoff in seconds for [attempt], at least [retryAfterSeconds]. */
fun computeBackoffDelay(policy: JsonElement, attempt: Int, retryAfterSeconds: Long): Long =
    RetryPolicyKt.computeBackoff(xo.k.wrap(policy), attempt, retryAfterSeconds)

/** Whether [status] may be retried under [policy] (network failures and 5xx always may). */
fun isRetryableStatus(status: Int, policy: JsonElement): Boolean = RetryPolicyKt.isRetryableStatus(status, xo.k.wrap(policy))
