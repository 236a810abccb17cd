/*
 * Refreshes the session's tokens under the client's request lock, so concurrent callers that saw
 * the same expired access token cause at most one refresh call. On success the new tokens are
 * saved only if the stored session still matches the snapshot. On one specific 401 code the stored
 * session is cleared and a SESSION_EXPIRED ApiException is thrown. Any other failure raises
 * REFRESH_UNAVAILABLE with the HTTP status.
 */
package app.api

import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import app.storage.Session
import java.util.concurrent.CancellationException

private class RefreshTokenCoroutine(private val owner: ApiClient, private val initialSnapshot: Session) {

    suspend infix fun invoke(scope: CoroutineScope) {
        val lock = owner.requestLock
        lock.withLock {
            owner.contextHolder.ensureSameAccount(initialSnapshot)
            // Another caller may already have refreshed this session while we waited for the lock
            val current = owner.contextHolder.sessionState.value
            if (current.access != initialSnapshot.access) return@withLock

            val requestBody = JsonUtils.jsonObjectOf("refreshToken" to initialSnapshot.refresh)
            // The refresh goes to the server recorded in the snapshot, which is not necessarily
            // the current one, and sends no extra headers.
            val httpResponse = owner.dispatchMethod(
                path = "/api/auth/refresh",
                method = "POST",
                body = requestBody,
                extraHeaders = emptyMap(),
                serverUrl = initialSnapshot.server,
            )

            if (httpResponse.isSuccessful) {
                val dataNode = JsonUtils.getJsonObject("data", httpResponse.body()!!)
                val store = owner.contextHolder
                val newAccess = JsonUtils.getRequiredString("accessToken", dataNode)
                val newRefresh = JsonUtils.getRequiredString("refreshToken", dataNode)
                var updated = false
                // The match test and the write happen together under the store's monitor; if the
                // account changed in the meantime, the refreshed tokens are dropped and the caller
                // is cancelled.
                synchronized(store) {
                    if (store.isSameSession(initialSnapshot)) {
                        val active = store.sessionState.value
                        store.saveSession(active.copy(access = newAccess, refresh = newRefresh), markExplicitLogout = false)
                        updated = true
                    }
                }
                if (!updated) {
                    throw CancellationException("Account changed")
                }
                owner.contextHolder.ensureSameAccount(initialSnapshot)
                return@withLock
            }

            val rawResponseBody = httpResponse.errorBody()?.string() ?: ""
            // A body that is not valid JSON, or is JSON but not an object, leaves robj null, so
            // backendCode ends up empty.
            val robj = runCatching {
                JsonUtils.json.parseToJsonElement(rawResponseBody)
            }.getOrNull() as? JsonObject
            val errCode = robj?.let { JsonUtils.getJsonString(it, "code", "") } ?: ""
            // The code is taken from a top-level "code" field, falling back to "error.code"; for
            // example {"error":{"code":"X"}} yields "X".
            val backendCode = if (errCode.isNotBlank()) {
                errCode
            } else {
                val nested = robj?.let { JsonUtils.getJsonObject("error", it) }
                (if (nested != null) JsonUtils.getJsonString(nested, "code", "") else null) ?: ""
            }
            DiagnosticLog.record(
                "api",
                "refresh_rejected",
                initialSnapshot.server,
                "http" to httpResponse.code(),
                "requestId" to httpResponse.headers()["x-request-id"],
                "response" to rawResponseBody,
            )
            // Only this status and code pair clears the stored session, and only while the
            // snapshot still matches it; otherwise the caller is cancelled instead.
            if (httpResponse.code() == 401 && backendCode == "IDENTITY_REFRESH_UNAUTHORIZED_2") {
                synchronized(owner.contextHolder) {
                    if (owner.contextHolder.isSameSession(initialSnapshot)) {
                        owner.contextHolder.clear()
                    } else {
                        throw CancellationException("Account changed")
                    }
                }
                throw ApiException(
                    401,
                    "SESSION_EXPIRED",
                    "请重新登录",
                )
            }

            throw ApiException(
                httpResponse.code(),
                "REFRESH_UNAVAILABLE",
                "登录服务暂时不可用，请稍后重试",
            )
        }
    }
}
