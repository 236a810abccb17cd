/*
 * Sends one JSON POST to the current session's server and passes each checked response to a
 * handler, retrying once after a session refresh. The request is built from a session snapshot and
 * executed through SessionStateCollector inside a callbackFlow. Each response goes through
 * checkResponse before the handler runs. A 401 raised before anything is delivered triggers
 * refreshSession and a second call with rebuilt headers and the same request id.
 */
package app.api

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.JsonObject
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

private class ApiRequestCoroutine(
    private val variant: ApiClient,
    private val path: String,
    private val state: JsonObject,
    private val traceId: String?,
    private val handler: suspend (Response) -> Unit,
) {
    suspend infix fun invoke(scope: CoroutineScope) {
        val sessionSnapshot = variant.contextHolder.sessionState.value
        val currentLocale = variant.localeSupplier()
        val reqId = UUID.randomUUID().toString()

        val builder = Request.Builder()
        // Trailing slashes are trimmed from the server value, so a server "host/" with path
        // "/v1/a" gives "host/v1/a" and not "host//v1/a".
        builder.url(sessionSnapshot.server.trimEnd('/') + path)
        val reqBody = state.toString().toRequestBody("application/json".toMediaType())
        builder.method("POST", reqBody)
        variant.buildHeaders(sessionSnapshot, reqId, currentLocale, traceId).forEach {
            builder.header(
                it.key,
                it.value
            )
        }
        val httpRequest = builder.build()

        // Set once a response has been handed on, so a late 401 is not retried
        var delivered = false
        try {
            callbackFlow {
                SessionStateCollector(traceId != null, variant, httpRequest).invoke(this)
            }.collect { response ->
                variant.checkResponse(sessionSnapshot, response)
                delivered = true
                handler(response)
            }
            return
        } catch (e: ApiException) {
            // Only a 401 thrown before the handler ran, with a non-blank refresh token, falls
            // through to the retry below; any other failure propagates unchanged.
            if (e.httpStatus != 401 || delivered || sessionSnapshot.refresh.isBlank()) throw e
        }

        variant.refreshSession(sessionSnapshot)
        val retryHeaders = Headers.Builder()
        for ((key, value) in variant.buildHeaders(sessionSnapshot, reqId, currentLocale, traceId)) {
            retryHeaders.add(key, value)
        }
        // The retry keeps the original URL, method and body and replaces only the headers.
        val retryRequest = httpRequest.newBuilder()
            .headers(retryHeaders.build())
            .build()
        callbackFlow {
            SessionStateCollector(traceId != null, variant, retryRequest).invoke(this)
        }.collect { response ->
            variant.checkResponse(sessionSnapshot, response)
            handler(response)
        }
    }
}
