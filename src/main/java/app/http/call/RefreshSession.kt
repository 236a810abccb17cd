/*
 * Refreshes the tokens of one session snapshot while holding the client's mutex, so refreshes run
 * one at a time. It calls the refresh endpoint on the snapshot's server. On success it saves the
 * new token pair, but only if the stored session is still the same one. On one specific 401 error
 * code it clears the session and reports expiry. Any other failure becomes a retryable error, and
 * the stored session is left in place.
 */
package app.http.call

import android.util.Log
import app.storage.Session
import app.storage.SessionStore
import app.storage.copy
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

internal class RefreshSession(
    private val owner: ApiClient,
    private val requestSnapshot: Session,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val authRepository = owner
        val mutex: Mutex = authRepository.mutex
        // Locked before the try, so a cancelled lock() never reaches unlock() for a mutex it does
        // not hold.
        mutex.lock()
        try {
            authRepository.session.requireUnchanged(requestSnapshot)
            val current: Session = authRepository.session.state.value
            // Another caller already refreshed this session.
            if (current.accessToken != requestSnapshot.accessToken) {
                return
            }

            // The snapshot's refresh token is posted to the snapshot's server, not to whatever the
            // session holds now.
            val refreshResponse = authRepository.callByMethod(
                "/api/auth/refresh",
                "POST",
                JsonHelpers.jsonObjectOf("refreshToken" to requestSnapshot.refreshToken),
                emptyMap(),
                requestSnapshot.server,
            )

            if (!refreshResponse.raw().isSuccessful) {
                // An empty or non-JSON error body makes errorJson null instead of throwing.
                val errorJson = runCatching {
                    JsonHelpers.defaultJson.parseToJsonElement(refreshResponse.errorBody()?.string() ?: "")
                }.getOrNull()
                var code = if (errorJson != null) JsonHelpers.getStringOrDefault(errorJson, "code", "") else null
                if (code == null) code = ""
                // With a body of {"error":{"code":"X"}}, the top-level code is blank, so code
                // becomes "X".
                if (code.isBlank()) {
                    val errorObject = if (errorJson != null) JsonHelpers.getObject("error", errorJson) else null
                    code = when (errorObject) {
                        null -> ""
                        else -> JsonHelpers.getStringOrDefault(errorObject, "code", "")
                    }
                }

                Log.w("ExampleSession", "Refresh rejected: HTTP ${refreshResponse.raw().code}, code=${code.take(80)}")

                // Only HTTP 401 with exactly this code ends the session. For example, a 401 with
                // code "X" throws REFRESH_UNAVAILABLE carrying status 401.
                if (refreshResponse.raw().code != HttpURLConnection.HTTP_UNAUTHORIZED || code != "IDENTITY_REFRESH_UNAUTHORIZED_2") {
                    throw ApiException(
                        refreshResponse.raw().code,
                        "REFRESH_UNAVAILABLE",
                        "登录服务暂时不可用，请稍后重试",
                    )
                }

                val expiredStore: SessionStore = authRepository.session
                // The session is cleared only if it is still the refreshed one. A changed account
                // cancels the call instead, so a newer login is never wiped.
                synchronized(expiredStore) {
                    when (expiredStore.isSameSession(requestSnapshot)) {
                        true -> expiredStore.clear()
                        false -> throw CancellationException("Account changed")
                    }
                }

                throw ApiException(
                    HttpURLConnection.HTTP_UNAUTHORIZED,
                    "SESSION_EXPIRED",
                    "请重新登录",
                )
            }

            // Both tokens must be present before anything is saved, so a partial response changes
            // nothing.
            val tokens = JsonHelpers.getObject("data", refreshResponse.body()!!)
            val sessionStore: SessionStore = authRepository.session
            val accessToken = JsonHelpers.requireString("accessToken", tokens)
            val refreshToken = JsonHelpers.requireString("refreshToken", tokens)
            var updated = false
            // The same-session check and the save run under one monitor on the store, so no other
            // code synchronized on the store can swap the session between them.
            synchronized(sessionStore) {
                if (sessionStore.isSameSession(requestSnapshot)) {
                    sessionStore.save(
                        sessionStore.state.value.copy(
                            accessToken = accessToken,
                            refreshToken = refreshToken,
                        ),
                        false,
                    )
                    updated = true
                }
            }
            if (!updated) {
                throw CancellationException("Account changed")
            }
            // The session is checked against the snapshot again after saving, before the mutex is
            // released.
            authRepository.session.requireUnchanged(requestSnapshot)
        } finally {
            mutex.unlock()
        }
    }
}
