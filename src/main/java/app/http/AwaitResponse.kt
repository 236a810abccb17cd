package app.http

import app.http.call.CallCancelHandler
import app.http.call.HttpResult
import app.http.call.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call

/**
 * Runs the call without blocking and resumes with its status and body text; cancelling the caller
 * cancels the call.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Call.awaitResponse(): HttpResult = suspendCancellableCoroutine { continuation ->
    val call = dl.i_2(this)
    continuation.invokeOnCancellation { CallCancelHandler(call, 0).invoke(it) }
    enqueue(ResultCallback(ik.k_2(continuation as CancellableContinuation<Any?>)))
}
