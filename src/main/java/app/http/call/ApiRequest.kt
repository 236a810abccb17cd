/*
 * Sends a JSON POST to the current session's server and streams each response line into a
 * caller-supplied block. The first attempt gets its lines from a callback flow fed by
 * AwaitAccountState, checking before each line that the session snapshot still holds. If that
 * attempt fails with HTTP 401 before any line was delivered, the session is refreshed and the
 * request is sent once more with rebuilt headers, collected through SessionFlowCollector.
 * invokeModule is separate: it runs a suspend module function and settles a promise with its
 * result or error.
 */
package app.http.call

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.FunctionCallException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.functions.SuspendFunctionComponent
import expo.modules.kotlin.jni.PromiseImpl
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonElement
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class ApiRequest(
    private val apiClient: ApiClient,
    private val path: String,
    private val body: JsonElement,
    private val userAgent: String?,
    private val block: suspend (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The session is read once; the URL, headers, per-line guard and refresh all use this one
        // snapshot.
        val session = apiClient.session.state.value
        val locale = apiClient.localeProvider.invoke()
        // The same id goes into the retry headers, so both attempts carry one client request id.
        val clientRequestId = UUID.randomUUID().toString()

        val requestBuilder = Request.Builder()
            .url(session.server.trimEnd('/') + path)
            .method(
                "POST",
                body.toString().toRequestBody("application/json".toMediaType()),
            )

        for ((name, value) in apiClient.createHeaders(session, clientRequestId, locale, userAgent)) {
            requestBuilder.header(name, value)
        }
        val request = requestBuilder.build()

        // Set before block runs, so a failure partway through a stream is rethrown and never
        // retried.
        var received = false
        try {
            callbackFlow<String>(AwaitAccountState(userAgent != null, apiClient, request))
                .collect { line ->
                    apiClient.session.requireUnchanged(session)
                    received = true
                    block(line)
                }
            // A fully collected first attempt ends here and skips the refresh.
            return
        } catch (e: ApiException) {
            // Retry once after a refresh, but only if nothing was delivered yet.
            if (e.status != 401 || received || session.refreshToken.isBlank()) {
                throw e
            }
        }

        // Any failure from refreshSession propagates, and no retry is sent.
        apiClient.refreshSession(session)

        val retryBuilder = request.newBuilder()
        // A fresh Headers object replaces every header the first request had, not just the changed
        // ones.
        val headersBuilder = Headers.Builder()
        for ((name, value) in apiClient.createHeaders(session, clientRequestId, locale, userAgent)) {
            headersBuilder.add(name, value)
        }
        retryBuilder.headers(headersBuilder.build())
        // The retry has no 401 handling of its own, so its errors reach the caller.
        callbackFlow<String>(AwaitAccountState(userAgent != null, apiClient, retryBuilder.build()))
            .collect(SessionFlowCollector(apiClient, session, block))
    }

    internal suspend fun invokeModule(
        promise: PromiseImpl,
        function: SuspendFunctionComponent,
        moduleName: String,
        args: Array<Any?>,
        appContext: AppContext,
        scope: CoroutineScope,
    ) {
        try {
            try {
                val result = function.body.invoke(scope, function.convertArgs(args, appContext))
                // A cancelled scope leaves the promise unresolved.
                if (scope.isActive) {
                    promise.resolve(result)
                }
            } catch (e: Throwable) {
                val codedException = if (e is CodedException) e else UnexpectedException(e)
                throw FunctionCallException(function.name, moduleName, codedException)
            }
        } catch (th: Throwable) {
            // Errors after the promise settled, for example from resolve itself, are rethrown
            // rather than rejecting twice.
            if (promise.wasSettled) {
                throw th
            } else {
                promise.reject(if (th is CodedException) th else UnexpectedException(th))
            }
        }
    }
}
