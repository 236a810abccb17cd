/*
 * Sends the app's JSON API calls through Retrofit on top of OkHttp, along with multipart uploads
 * and file downloads. Headers for every request come from the given session and from the shared
 * SessionStore state. Building them throws CancellationException once the session epoch no longer
 * matches the stored state. executeRequest lets identical concurrent GETs share one result,
 * honours local deadlines set by earlier 429 responses, retries once after a refresh when it gets
 * a 401, and turns error bodies into SpeechException. Offline downloads use a second client whose
 * per-host concurrency comes from runtime policy.
 */
package app.api

import android.content.Context
import android.os.SystemClock
import app.diagnostics.DiagnosticLog
import app.diagnostics.RuntimePolicyLoader
import app.measurement.RequestTrace
import app.storage.Session
import app.storage.SessionStore
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Dispatcher
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * localeSupplier is called again on every request that does not pass a locale, so the locale can
 * change between calls.
 */
internal class ApiClient(context: Context, private val contextHolder: SessionStore, private val localeSupplier: () -> String) {
    private val settings = RuntimePolicyLoader.instance(context)
    private val requestCounter = AtomicLong()
    /**
     * Both timeouts are read from the network policy only once, at construction. A missing value
     * gives 0, which OkHttp treats as no timeout.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(settings.settings.getJsonObject("network").getJsonLong("apiConnectMs", 0L), TimeUnit.MILLISECONDS)
        .readTimeout(settings.settings.getJsonObject("network").getJsonLong("apiReadMs", 0L), TimeUnit.MILLISECONDS)
        .eventListenerFactory { call -> ApiEventListener(call) }
        .addInterceptor { chain ->
            requestCounter.incrementAndGet()
            // Counts every call that passes through this client, including retries and calls from
            // clients derived from it.
            chain.proceed(chain.request())
        }
        .addInterceptor(ContextInterceptor(context))
        .build()
    /**
     * newBuilder shares the interceptors and connection pool but gets its own Dispatcher. The
     * per-host limit therefore throttles only calls made through this client. OkHttp rejects
     * limits below 1.
     */
    private val offlineHttpClient = httpClient.newBuilder()
        .dispatcher(Dispatcher().apply {
            maxRequestsPerHost = settings.settings.getJsonObject("network").getJsonLong("offlineStreamConcurrency", 0L).toInt()
        })
        .build()
    // Running GET requests, shared by identical concurrent calls.
    private val inFlightRequests = ConcurrentHashMap<String, CompletableDeferred<JsonElement>>()
    // Local rate-limit deadlines (epoch millis), keyed by epoch, offline flag and path.
    private val retryAfterTimes = ConcurrentHashMap<String, Long>()
    /**
     * Serializes profile refreshes, so several requests that get a 401 at once update the session
     * one at a time.
     */
    private val requestLock = Mutex()
    /**
     * A SupervisorJob means one failed refresh does not cancel the scope for later refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Every call passes an absolute URL; the base URL is only a placeholder.
    private val apiService = Retrofit.Builder()
        .client(httpClient)
        .baseUrl("http://127.0.0.1/")
        .addConverterFactory(apiJson.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ApiService::class.java)

    /**
     * Re-reads the policy value and applies it to the existing download dispatcher without
     * rebuilding the client.
     */
    fun updateStreamConcurrency() {
        offlineHttpClient.dispatcher.maxRequestsPerHost =
            settings.settings.getJsonObject("network").getJsonLong("offlineStreamConcurrency", 0L).toInt()
    }
    /**
     * Returns the main client, not the one that limits downloads.
     */
    fun getHttpClient(): OkHttpClient = httpClient

    suspend fun downloadFile(path: String, file: File, session: Session) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(session.baseUrl.trimEnd('/') + path)
                .headers(buildHeaders(session, null).toHeaders())
                .build()
            // This is a blocking call, which is why the method switches to the IO dispatcher. A
            // non-2xx response throws before the file is opened. A missing body leaves an empty
            // file.
            offlineHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                file.outputStream().use { output -> response.body?.byteStream()?.copyTo(output) }
            }
        }
    }

    suspend fun uploadAudioStream(
        path: String,
        bytes: ByteArray,
        text: String,
        idempotencyKey: String?,
        clientRequestId: String?,
        stream: AudioUploadStream?,
        session: Session,
    ): JsonElement {
        // This happens before the stream is finished or any upload starts.
        contextHolder.access(session)
        val trace = if (clientRequestId != null) RequestTrace(clientRequestId, "app_finalize") else null
        // complete is given the audio length without the header; a 32,044-byte recording gives
        // 32,000. Any failure other than cancellation cancels the stream and leaves uploadId null,
        // which leads to the full upload below.
        val uploadId = if (stream == null) {
            null
        } else {
            try {
                // Audio data length without the 44-byte WAV header.
                stream.complete(bytes.size - 44)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                trace?.mark("stream_fallback", "errorType" to error.javaClass.simpleName)
                stream.cancel()
                null
            }
        }
        if (uploadId != null) {
            try {
                trace?.mark("finalize_start")
                // An empty file name and a null body post only the text and uploadId fields.
                return uploadFile(path, "", null, mapOf("text" to text, "uploadId" to uploadId), "source", idempotencyKey, clientRequestId, session)
            } catch (error: SpeechException) {
                // Only INVALID_AUDIO with details.stage "upload" falls through to the full upload.
                // Every other error reaches the caller.
                if (error.code != "INVALID_AUDIO" || error.details.getJsonString("stage", "") != "upload") throw error
                trace?.mark("stream_fallback", "errorType" to "incomplete_upload")
                stream?.cancel()
            }
        }
        // Fall back to uploading the whole recording.
        val body = bytes.toRequestBody("application/octet-stream".toMediaType())
        return uploadFile(path, "recording.wav", body, mapOf("text" to text), "source", idempotencyKey, clientRequestId, session)
    }

    fun buildHeaders(
        session: Session,
        idempotencyKey: String?,
        clientRequestId: String? = null,
        locale: String = localeSupplier(),
        offlineDownload: String? = null,
    ): Map<String, String> = buildMap {
        val learningContext = contextHolder.state.value
        val pairId = session.pairId
        // Throwing CancellationException lets callers treat a switched context as cancellation;
        // executeRequest does not log it as a failure.
        if (learningContext.epoch != session.epoch) throw CancellationException("Learning context changed")
        put("x-locale", locale)
        put("X-Welrania-Request-Epoch", session.epoch.toString())
        // The token comes from the current stored state rather than the session, so a retry after
        // a refresh picks up the new token.
        if (session.hasAccess()) put("Authorization", "Bearer ${learningContext.access}")
        if (pairId.isNotEmpty()) put("X-Welrania-Language-Pair-Id", pairId)
        idempotencyKey?.let { put("Idempotency-Key", it) }
        clientRequestId?.let { put("X-Request-Id", it) }
        offlineDownload?.let { put("X-Welrania-Offline-Download", it) }
    }

    suspend fun executeRequest(
        path: String,
        method: String = "GET",
        data: JsonElement = jsonObjectOf(),
        idempotencyKey: String? = null,
        cacheKey: String? = null,
        clientRequestId: String? = null,
        session: Session? = null,
        locale: String = localeSupplier(),
        offlineDownload: String? = null,
    ): JsonElement {
        // With no session given, the current stored state is used, and its epoch is frozen for
        // both keys.
        val current = session ?: contextHolder.state.value
        contextHolder.access(current)
        val epoch = current.epoch
        val offline = offlineDownload != null
        // GET bodies are never sent, so they are left out of the key.
        val bodyKey: Any = if (method == "GET") "" else data
        val inFlightKey = "$epoch:$locale:$method:$path:$cacheKey:$offline:$bodyKey"
        // Method and locale are not part of this key. A 429 therefore blocks every method on that
        // path for the same epoch and offline mode.
        val rateLimitKey = "$epoch:${offlineDownload != null}:$path"
        val deferred = CompletableDeferred<JsonElement>()
        // putIfAbsent is atomic, so exactly one identical GET performs the request. Other methods
        // are never shared.
        val existing = if (method == "GET") inFlightRequests.putIfAbsent(inFlightKey, deferred) else null
        if (existing != null) {
            // await rethrows the first caller's exception, so waiters fail the same way.
            val shared = existing.await()
            contextHolder.access(current)
            return shared
        }
        val start = SystemClock.elapsedRealtime()
        var phase = "request"
        var serverRequestId = ""
        try {
            val blockedUntil = retryAfterTimes[rateLimitKey] ?: 0L
            // A path still under its deadline fails locally without a network call. Waiting GETs
            // receive the same exception.
            if (blockedUntil > System.currentTimeMillis()) {
                phase = "local_rate_limit"
                throw SpeechException(429, "RATE_LIMITED", "\u8bf7\u6c42\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            }
            var response = dispatch(
                path, method, data,
                buildHeaders(current, idempotencyKey, clientRequestId, locale, offlineDownload),
                current.baseUrl,
            )
            // Refresh happens at most once. Without a refresh token, or on auth paths, the 401 is
            // reported as an error, which avoids refreshing in a loop.
            if (response.code() == 401 && current.refreshToken.isNotBlank() && !path.startsWith("/api/auth/")) {
                phase = "refresh"
                // The id from the 401 is kept in case the refresh itself fails.
                serverRequestId = response.headers()["x-request-id"] ?: ""
                refreshSession(current)
                phase = "retry_after_refresh"
                response = dispatch(
                    path, method, data,
                    buildHeaders(current, idempotencyKey, clientRequestId, locale, offlineDownload),
                    current.baseUrl,
                )
            }
            contextHolder.access(current)
            val status = response.code()
            serverRequestId = response.headers()["x-request-id"] ?: ""
            if (response.isSuccessful) {
                // The result is the body's data object, or JsonNull when either is missing.
                // Completing the deferred hands the same value to waiting GETs.
                val result = response.body()?.getJsonObject("data") ?: JsonNull
                deferred.complete(result)
                return result
            }
            if (status == 429) {
                val now = System.currentTimeMillis()
                // A missing or non-numeric Retry-After, such as an HTTP date, counts as 1 second.
                // "30" at now=1,000,000 sets the deadline to 1,030,000.
                val retryAfter = response.headers()["Retry-After"]?.toLongOrNull() ?: 1L
                retryAfterTimes[rateLimitKey] = retryAfter * 1000 + now
            }
            val errorText = response.errorBody()?.string()
            if (!errorText.isNullOrEmpty()) {
                DiagnosticLog.logResponsePayload(
                    "api", "response_error_body",
                    jsonObjectOf(
                        "method" to method,
                        "path" to path,
                        "http" to status,
                        "clientRequestId" to clientRequestId,
                        "serverRequestId" to serverRequestId,
                        "body" to errorText,
                    ).toString(),
                )
            }
            // Bodies that are not a JSON object give null, so the fallbacks below apply.
            val errorJson = errorText?.let { text -> runCatching { apiJson.parseToJsonElement(text) as? JsonObject }.getOrNull() }
            // A 503 without a code field gives "HTTP_503".
            val code = errorJson?.getJsonString("code", "")?.takeIf { it.isNotEmpty() } ?: "HTTP_${response.code()}"
            val message = errorJson?.getJsonString("message", "")?.takeIf { it.isNotEmpty() }
                ?: "\u8bf7\u6c42\u5931\u8d25 (${response.code()})"
            val details = errorJson?.getJsonObject("details") as? JsonObject ?: JsonObject(emptyMap())
            val bodyRetryAfter = errorJson?.getJsonObject("details")?.getJsonLong("retryAfterSeconds", 0L) ?: 0L
            val headerRetryAfter = response.headers()["Retry-After"]?.toLongOrNull() ?: 0L
            // The larger of the two waits wins: body 5 and header 30 give 30. With neither
            // present, the value is 0.
            val mergedDetails = JsonObject(details + ("retryAfterSeconds" to JsonPrimitive(maxOf(bodyRetryAfter, headerRetryAfter))))
            val params = errorJson?.getJsonObject("params") ?: JsonNull
            val bodyRequestId = errorJson?.getJsonString("requestId", "") ?: ""
            // A requestId in the body takes precedence over the response header.
            throw SpeechException(status, code, message, mergedDetails, params, bodyRequestId.ifEmpty { serverRequestId })
        } catch (error: Throwable) {
            if (error !is CancellationException) {
                DiagnosticLog.error(
                    "api", "failed", error,
                    "$method $path server=${current.baseUrl} phase=$phase elapsedMs=${SystemClock.elapsedRealtime() - start}" +
                        " clientRequestId=${clientRequestId ?: ""} serverRequestId=$serverRequestId",
                )
            }
            // Waiting GETs get the same error. For other methods the deferred is never shared, so
            // this has no effect.
            deferred.completeExceptionally(error)
            throw error
        } finally {
            // The two-argument remove only drops this call's own entry, never a newer one stored
            // under the same key.
            inFlightRequests.remove(inFlightKey, deferred)
        }
    }

    suspend fun refreshSession(session: Session) {
        // The refresh runs in the client's scope, so cancelling the caller stops only the await,
        // not an update already holding the lock.
        scope.async { requestLock.withLock { contextHolder.updateFromProfile(session) } }.await()
    }

    private suspend fun dispatch(
        path: String,
        method: String,
        data: JsonElement,
        headers: Map<String, String>,
        baseUrl: String,
    ): Response<JsonElement> {
        val url = baseUrl.trimEnd('/') + path
        return when (method) {
            "GET" -> apiService.get(url, headers)
            "PUT" -> apiService.put(url, headers, data)
            "POST" -> apiService.post(url, headers, data)
            "PATCH" -> apiService.patch(url, headers, data)
            "DELETE" -> apiService.delete(url, headers, data)
            else -> error("Unsupported method")
        }
    }

    suspend fun uploadFile(
        path: String,
        fileName: String,
        body: RequestBody?,
        fields: Map<String, String>,
        partName: String,
        idempotencyKey: String?,
        clientRequestId: String? = null,
        session: Session,
        locale: String = localeSupplier(),
    ): JsonElement = withContext(Dispatchers.IO) {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (name, value) -> form.addFormDataPart(name, value) }
        // Text fields come first. With a null body the form holds only fields.
        if (body != null) form.addFormDataPart(partName, fileName, body)
        val request = Request.Builder()
            .url(session.baseUrl.trimEnd('/') + path)
            .headers(buildHeaders(session, idempotencyKey, clientRequestId, locale).toHeaders())
            .post(form.build())
            .build()
        // Unlike executeRequest, this call has no 401 refresh, no local rate limit and no request
        // sharing.
        httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                val errorJson = runCatching { apiJson.parseToJsonElement(text) as? JsonObject }.getOrNull()
                val code = errorJson?.getJsonString("code", "")?.takeIf { it.isNotEmpty() } ?: "HTTP_${response.code}"
                val message = errorJson?.getJsonString("message", "")?.takeIf { it.isNotEmpty() }
                    ?: "\u8bf7\u6c42\u5931\u8d25 (${response.code})"
                val details = errorJson?.getJsonObject("details") as? JsonObject ?: JsonObject(emptyMap())
                val params = errorJson?.getJsonObject("params") ?: JsonNull
                val bodyRequestId = errorJson?.getJsonString("requestId", "") ?: ""
                throw SpeechException(response.code, code, message, details, params, bodyRequestId.ifEmpty { response.header("x-request-id") ?: "" })
            }
            // A successful response that is not JSON throws from the parser.
            apiJson.parseToJsonElement(text).getJsonObject("data") ?: JsonNull
        }
    }

    /**
     * The file goes in the "file" part with no idempotency key or request id, and the locale is
     * taken from the supplier.
     */
    suspend fun uploadFileFromDisk(
        path: String,
        fileName: String,
        file: File,
        fields: Map<String, String> = emptyMap(),
        session: Session,
        contentType: String = "application/octet-stream",
    ): JsonElement =
        uploadFile(path, fileName, file.asRequestBody(contentType.toMediaType()), fields, "file", null, session = session)

}
