/*
 * Wraps an OkHttp client and a Retrofit service to send JSON API calls, multipart uploads, file
 * and speech downloads and line-streamed POSTs to the server named by a session. Every call is
 * tied to the session store: headers are built only while the store's epoch still matches the
 * caller's session, and results are checked again after they arrive, so a changed context surfaces
 * as a CancellationException rather than a stale answer. request is the main path: it merges
 * identical GETs into one in-flight call, refuses paths that recently got a 429, refreshes once on
 * a 401 and turns error bodies into ApiException. Network limits come from the runtime policy's
 * "network" object, read when the clients are built and, for the offline dispatcher, read again in
 * reloadPolicy.
 */
package app.http.call

import android.content.Context
import app.diagnostics.RuntimePolicyLoader
import app.diagnostics.TimingTrace
import app.storage.Session
import app.storage.SessionStore
import app.tasks.TaskDispatcher
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

/**
 * Holds two OkHttp clients that share interceptors and differ only in dispatcher, plus shared maps
 * keyed by session epoch, so one instance should serve all callers of a session store.
 */
internal class ApiClient(
    context: Context,
    val session: SessionStore,
    val localeProvider: TaskDispatcher
) {
    /**
     * Policy singleton whose config feeds the timeouts and the offline per-host limit below.
     */
    @JvmField val settings = RuntimePolicyLoader.getInstance(context)

    val httpClient = OkHttpClient.Builder().apply {
        // A missing "network" object or key gives 0, which OkHttp treats as no connect timeout.
        connectTimeout(
            JsonHelpers.longOrDefault(
                JsonHelpers.objectOrNull("network", settings.config),
                "apiConnectMs",
                0L
            ),
            TimeUnit.MILLISECONDS
        )
        // Same default as above: 0 means reads never time out.
        readTimeout(
            JsonHelpers.longOrDefault(
                JsonHelpers.objectOrNull("network", settings.config),
                "apiReadMs",
                0L
            ),
            TimeUnit.MILLISECONDS
        )
        eventListenerFactory { EventListener.NONE }
        // Interceptors run in the order added, so RequestInterceptor sees each request before
        // UpgradeAwareInterceptor.
        addInterceptor(RequestInterceptor(0, this@ApiClient))
        addInterceptor(UpgradeAwareInterceptor(context))
    }.build()
    /**
     * newBuilder keeps the interceptors, timeouts and connection pool but swaps in a separate
     * Dispatcher, so the per-host cap below limits only offline transfers and never ordinary API
     * calls.
     */
    val offlineHttpClient =
        httpClient.newBuilder().dispatcher(
            Dispatcher().apply {
                // Read from "offlineStreamConcurrency"; reloadPolicy sets this same field again
                // when the policy changes.
                maxRequestsPerHost =
                    JsonHelpers.longOrDefault(
                        JsonHelpers.objectOrNull("network", settings.config),
                        "offlineStreamConcurrency",
                        0L
                    ).toInt()
            }
        ).build()

    /**
     * Responses are parsed with JsonHelpers.defaultJson; callByMethod passes each call an absolute
     * URL built from the session's server.
     */
    val service =
        Retrofit
            .Builder()
            .client(httpClient)
            .baseUrl("http://127.0.0.1/")
            .addConverterFactory(
                JsonHelpers.defaultJson.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create<app.api.RemoteApi>()
    val mutex = Mutex()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Maps a GET's cache key to the deferred its first caller completes, so later identical GETs
     * await that result instead of calling again.
     */
    val inFlightRequests = ConcurrentHashMap<String, CompletableDeferred<JsonElement>>()
    /**
     * Maps a request key (epoch, offline flag, path) to the wall-clock millisecond before which
     * that path is refused locally after a 429.
     */
    val rateLimitUntil = ConcurrentHashMap<String, Long>()
    @JvmField val sequence = AtomicLong()

    /**
     * Downloads path from the session's server into file on the offline client, so the transfer
     * counts against the offline per-host limit (its folder made when missing). A response with no
     * body leaves an empty file.
     */
    suspend fun downloadFile(path: String, file: File, session: Session) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(session.server.trimEnd('/') + path)
                .headers(buildHeaders(session, null, locale = localeProvider()).toHeaders())
                .build()
            // execute() blocks the thread, which is why the body runs on Dispatchers.IO; use
            // closes the response on every path.
            offlineHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                file.parentFile?.mkdirs()
                // A null body skips the copy, leaving the freshly opened (empty) file.
                file.outputStream().use { output -> response.body?.byteStream()?.copyTo(output) }
            }
        }
    }

    /**
     * Sends a recording either as a reference to an already streamed upload or, as fallback, as
     * the whole WAV in memory; returns whatever multipartUpload returns.
     */
    suspend fun uploadAudio(
        path: String,
        pcm: ByteArray,
        text: String,
        requestId: String?,
        traceId: String?,
        streamedUpload: RecordingUpload?,
        session: Session
    ): Any {
        // Fails before any work when the session passed in is no longer the store's current one.
        this.session.requireUnchanged(session)
        val trace = traceId?.let { TimingTrace(it, "app_finalize") }
        if (streamedUpload != null) {
            val uploadId = try {
                // Streamed audio length excludes the 44-byte WAV header.
                streamedUpload.finishUpload(pcm.size - 44)
            } catch (cause: CancellationException) {
                // Coroutine cancellation is rethrown so it is never mistaken for a failed stream
                // and turned into a fallback upload.
                throw cause
            } catch (error: Exception) {
                trace?.logStage("stream_fallback", "errorType" to error::class.java.simpleName)
                // Any other error drops the streamed upload and leaves uploadId null, which sends
                // control to the full upload below.
                streamedUpload.cancel()
                null
            }
            if (uploadId != null) {
                try {
                    trace?.logStage("finalize_start")
                    return postMultipart(
                        path = path,
                        fileName = "",
                        body = null,
                        params = mapOf("text" to text, "uploadId" to uploadId),
                        requestId = requestId,
                        traceId = traceId,
                        session = session
                    )
                } catch (error: ApiException) {
                    // Only a server report that the streamed audio itself was incomplete falls
                    // back; every other API error reaches the caller.
                    if (
                        error.code == "INVALID_AUDIO" &&
                        JsonHelpers.stringOrDefault(error.details, "stage", "") == "upload"
                    ) {
                        trace?.logStage(
                            "stream_fallback",
                            "errorType" to "incomplete_upload"
                        )
                        streamedUpload.cancel()
                    } else {
                        throw error
                    }
                }
            }
        }
        // Fallback path: the full PCM buffer goes as "recording.wav" with only the text field, no
        // uploadId.
        return postMultipart(
            path = path,
            fileName = "recording.wav",
            body = pcm.toRequestBody("application/octet-stream".toMediaType()),
            params = mapOf("text" to text),
            requestId = requestId,
            traceId = traceId,
            session = session
        )
    }

    suspend fun refreshSession(session: Session) {
        // The refresh runs in the client's own SupervisorJob scope, so cancelling the caller only
        // stops its await and the refresh itself still completes.
        scope.async(block = RefreshSession(this, session)).await()
    }

    suspend fun request(
        path: String,
        method: String = "GET",
        body: JsonElement = JsonHelpers.jsonObjectOf(),
        idempotencyKey: String? = null,
        keySuffix: String? = null,
        requestId: String? = null,
        session: Session? = null,
        locale: String = localeProvider(),
        offlineDownload: String? = null
    ): JsonElement {
        // With no session given, the store's current session is used.
        val activeSession = session ?: this.session.state.value
        this.session.requireUnchanged(activeSession)
        val epoch = activeSession.epoch
        // GET bodies are left out of the key, so two GETs differing only in the default body still
        // share one call.
        val bodyKey = if (method == "GET") "" else body
        // E.g. epoch 3, locale "en", GET "/api/x", no suffix, not offline gives
        // "3:en:GET:/api/x:null:false:".
        val cacheKey = "$epoch:$locale:$method:$path:${keySuffix}:${offlineDownload != null}:$bodyKey"
        // Coarser than cacheKey: a 429 on "/api/x" blocks every method and locale for that path
        // within the epoch.
        val requestKey = "$epoch:${offlineDownload != null}:$path"
        val pending = CompletableDeferred<JsonElement>()
        // Identical GET requests share one in-flight call.
        val existing = if (method == "GET") {
            // putIfAbsent returns the earlier caller's deferred, or null when this call becomes
            // the owner.
            inFlightRequests.putIfAbsent(cacheKey, pending)
        } else {
            null
        }
        if (existing != null) {
            // A waiter gets the owner's value or rethrows the owner's exception, then checks that
            // its own session is still current.
            val result = existing.await()
            this.session.requireUnchanged(activeSession)
            return result
        }
        return try {
            // Rate-limit check happens before any network call; expired entries stay in the map
            // but compare as not blocked.
            val blockedUntil = rateLimitUntil[requestKey] ?: 0L
            if (blockedUntil > System.currentTimeMillis()) {
                throw ApiException(
                    code = "RATE_LIMITED",
                    message = "请求过于频繁，请稍后再试",
                    status = 429
                )
            }
            var response = callByMethod(
                path = path,
                method = method,
                body = body,
                params = buildHeaders(
                    activeSession,
                    idempotencyKey,
                    requestId,
                    locale,
                    offlineDownload
                ),
                server = activeSession.server
            )
            // Retries once only when a refresh token exists and the path is outside /api/auth/, so
            // a 401 from an auth endpoint is reported as an error instead of triggering another
            // refresh.
            if (
                response.raw().code == 401 &&
                activeSession.refreshToken.isNullOrBlank().not() &&
                path.startsWith("/api/auth/").not()
            ) {
                refreshSession(activeSession)
                // The rebuilt headers take the access token from the store, so a token saved by
                // the refresh is used on the retry.
                response = callByMethod(
                    path = path,
                    method = method,
                    body = body,
                    params = buildHeaders(
                        activeSession,
                        idempotencyKey,
                        requestId,
                        locale,
                        offlineDownload
                    ),
                    server = activeSession.server
                )
            }
            // Checked after the response, so an answer that arrives after a context switch is
            // never returned.
            this.session.requireUnchanged(activeSession)
            if (response.raw().isSuccessful) {
                // The result is the body's "data" member; a missing body or member yields
                // JsonNull.
                val result =
                    response.body()?.let { JsonHelpers.objectOrNull("data", it) } ?: JsonNull
                pending.complete(result)
                result
            } else {
                // Retry-After "5" blocks the path for 5000 ms; a missing or non-numeric value
                // (such as an HTTP date) blocks for 1 second.
                if (response.raw().code == 429) {
                    val baseTime = System.currentTimeMillis()
                    val retryAfterSeconds =
                        response.raw().header("Retry-After")?.toLongOrNull() ?: 1L
                    rateLimitUntil[requestKey] = baseTime + retryAfterSeconds * 1000
                }
                // The error body may be absent or not JSON; either case leaves data null and falls
                // back to HTTP_<status> codes.
                val text = response.errorBody()?.string()
                val data = text?.let {
                    runCatching { JsonHelpers.defaultJson.parseToJsonElement(it) }.getOrNull()
                }
                throw ApiException(
                    status = response.raw().code,
                    code = data?.let { JsonHelpers.stringOrDefault(it, "code", "") }
                        ?.takeIf { it.isNotEmpty() }
                        ?: "HTTP_${response.raw().code}",
                    message = data?.let { JsonHelpers.stringOrDefault(it, "message", "") }
                        ?.takeIf { it.isNotEmpty() }
                        ?: "请求失败 (${response.raw().code})",
                    details = run {
                        // Non-object details are replaced by an empty object so retryAfterSeconds
                        // can always be added.
                        val details =
                            (data?.let { JsonHelpers.objectOrNull("details", it) } as? JsonObject)
                                ?: JsonObject(emptyMap())
                        // E.g. details retryAfterSeconds 10 with header "5" reports 10; with
                        // neither present it reports 0.
                        val serverSeconds = data
                            ?.let { JsonHelpers.objectOrNull("details", it) }
                            ?.let { JsonHelpers.longOrDefault(it, "retryAfterSeconds", 0L) }
                            ?: 0L
                        val headerSeconds =
                            response.raw().header("Retry-After")?.toLongOrNull() ?: 0L
                        JsonObject(
                            details +
                                ("retryAfterSeconds" to JsonPrimitive(
                                    maxOf(serverSeconds, headerSeconds)
                                ))
                        )
                    },
                    params = data?.let { JsonHelpers.objectOrNull("params", it) } ?: JsonNull,
                    requestId = data?.let { JsonHelpers.stringOrDefault(it, "requestId", "") }
                        .orEmpty()
                )
            }
        } catch (cause: Throwable) {
            // Waiters on the same deferred receive this exact exception.
            pending.completeExceptionally(cause)
            throw cause
        } finally {
            // Two-argument remove deletes the entry only while it still maps to this call's
            // deferred, never a newer caller's; for non-GETs nothing was stored.
            inFlightRequests.remove(cacheKey, pending)
        }
    }

    private suspend fun postMultipart(
        path: String,
        fileName: String,
        body: RequestBody?,
        params: Map<String, String>,
        requestId: String?,
        traceId: String?,
        session: Session
    ): Any {
        return withContext(Dispatchers.IO) {
            multipartUpload(
                requestId = traceId,
                serverOverride = session,
                client = this@ApiClient,
                path = path,
                headers = params,
                body = body,
                fileName = fileName,
                authToken = requestId,
                clientVersion = localeProvider()
            )
        }
    }

    suspend fun callByMethod(
        path: String,
        method: String,
        body: JsonElement,
        params: Map<String, String>,
        server: String
    ): Response<JsonElement> {
        val resolved = server.trimEnd('/') + path
        return when (method) {
            "GET" -> service.get(resolved, params)
            "POST" -> service.post(resolved, params, body)
            "PUT" -> service.put(resolved, params, body)
            "PATCH" -> service.patch(resolved, params, body)
            "DELETE" -> service.delete(resolved, params, body)
            else -> error("Unsupported method")
        }
    }

    /**
     * Fails with CancellationException before building anything when the store's epoch no longer
     * matches the session's.
     */
    fun buildHeaders(
        session: Session,
        idempotencyKey: String?,
        requestId: String? = null,
        locale: String,
        offlineDownload: String? = null
    ): Map<String, String> = buildMap {
        // Reads the store at call time, so the epoch check and token reflect the latest state, not
        // the copy in session.
        val current = this@ApiClient.session.state.value
        if (current.epoch != session.epoch) {
            throw CancellationException("Learning context changed")
        }
        put("x-locale", locale)
        // Sent on every request so the server sees which epoch the call belongs to.
        put("X-Welrania-Request-Epoch", session.epoch.toString())
        if (session.hasAccess()) {
            // Whether to send the token is decided by the given session, but the token value comes
            // from the store's current session.
            put("Authorization", "Bearer ${current.accessToken}")
        }
        if (session.pairId.isNotEmpty()) {
            put("X-Welrania-Language-Pair-Id", session.pairId)
        }
        if (idempotencyKey != null) {
            put("Idempotency-Key", idempotencyKey)
        }
        if (requestId != null) {
            put("X-Request-Id", requestId)
        }
        if (offlineDownload != null) {
            put("X-Welrania-Offline-Download", offlineDownload)
        }
    }

    // for PlaybackController
    /** The session store every request is checked against. */
    val sessionStore: SessionStore get() = session

    /** The remote policy the player reads its cache and playback limits from. */
    val remoteConfig: app.api.RemoteConfig get() = app.api.RemoteConfig(settings)

    /**
     * Built from the application context, so it does not hold the context passed to the
     * constructor.
     */
    private val speechEngine = app.media.TtsHolder(context.applicationContext)

    /**
     * Fetches one speech source of [text] into [target]: "url" is a GET of the source's url,
     * "api" a POST of its body to its path whose answer holds the audio under audioField (an
     * http(s) URL or base64 text), "system" the device's text-to-speech engine.
     */
    suspend fun downloadSpeech(session: Session, kind: String, source: JsonElement, text: String, target: File) {
        // Speech fetched by URL carries only this epoch header, with no locale or Authorization.
        val epochHeader = "X-Welrania-Request-Epoch" to session.epoch.toString()
        val bytes: ByteArray = when (kind) {
            "url" -> fetchBytes(app.api.JsonFields.string("url", source), epochHeader)
            "api" -> {
                // A fresh UUID idempotency key per call; as a POST it never joins another caller's
                // in-flight request.
                val payload = request(
                    app.api.JsonFields.string("path", source),
                    "POST",
                    app.api.JsonFields.child("body", source),
                    java.util.UUID.randomUUID().toString(),
                    session = session,
                )
                // Checked again after the POST returns, before its payload is used.
                this.session.ensureCurrent(session)
                // audioField names which member of the answer holds the audio.
                val audio = app.api.JsonFields.string(app.api.JsonFields.string("audioField", source), payload)
                if (audio.startsWith("https://") || audio.startsWith("http://")) {
                    fetchBytes(audio, epochHeader)
                } else {
                    // The text after the first comma, so a "data:audio/mpeg;base64," prefix is dropped.
                    android.util.Base64.decode(audio.substringAfter(','), android.util.Base64.DEFAULT)
                }
            }
            "system" -> withContext(Dispatchers.Main) {
                // Synthesis runs on the main thread.
                app.media.SystemSpeechSynthesizer(speechEngine, app.api.JsonFields.string("language", source), text).synthesize()
            }
            else -> error("Unknown speech source")
        }
        // Overwrites target with the bytes only after every source has produced them, so a failed
        // fetch leaves the file untouched.
        withContext(Dispatchers.IO) { target.writeBytes(bytes) }
    }

    private suspend fun fetchBytes(url: String, header: Pair<String, String>): ByteArray = withContext(Dispatchers.IO) {
        // Blocking execute on IO; the request sends the one given header.
        httpClient.newCall(Request.Builder().url(url).header(header.first, header.second).build()).execute().use { response ->
            // Any non-2xx status fails before the body is read.
            check(response.isSuccessful) { "\u53d1\u97f3\u670d\u52a1\u4e0d\u53ef\u7528" }
            response.body!!.bytes()
        }
    }

    // for PlatformCommandHandler (upload, uploadCover, uploadAvatar, uploadImportedVideoCover)
    /** Uploads file as the file part of a multipart POST with the given form fields, refreshing once on a 401. */
    suspend fun upload(
        path: String,
        fileName: String,
        file: File,
        fields: Map<String, String> = emptyMap(),
        session: Session,
        mediaType: String = "application/octet-stream",
    ): JsonElement = withContext(Dispatchers.IO) {
        // Same multipart path as postMultipart, with no trace or request id, and the file streamed
        // from disk rather than held in memory.
        multipartUpload(null, session, this@ApiClient, path, fields, file.asRequestBody(mediaType.toMediaType()), fileName, null, localeProvider())
    }

    // for RequestContinuation, LearningSuspendFunction and UpdateTaskContinuation
    /** The other build's names for [request]. */
    suspend fun sendRequest(
        path: String,
        method: String = "GET",
        body: JsonElement = JsonHelpers.jsonObjectOf(),
        idempotencyKey: String? = null,
        keySuffix: String? = null,
        requestId: String? = null,
        session: Session? = null,
        locale: String = localeProvider(),
        offlineDownload: String? = null
    ): JsonElement = request(path, method, body, idempotencyKey, keySuffix, requestId, session, locale, offlineDownload)

    /**
     * A GET with every default, so it shares in-flight calls with identical GETs from request.
     */
    suspend fun execute(path: String): JsonElement = request(path)

    // for PlatformCommandHandler (readerFile cover/download, runtimePolicy)
    /**
     * Downloads the reader file fileId into file on the offline client; with a checksum given,
     * a file whose SHA-256 (hex) differs is deleted and the download fails.
     */
    suspend fun downloadReaderFile(fileId: String, session: Session, file: File, checksum: String?) {
        // fileId is form-encoded, e.g. "a b/c" becomes "a+b%2Fc", so it stays one path segment.
        downloadFile("/api/files/" + java.net.URLEncoder.encode(fileId, "UTF-8"), file, session)
        // With no checksum the downloaded file is kept as is; a failed download throws before any
        // check.
        if (checksum != null) {
            val digest = withContext(Dispatchers.IO) {
                val sha = java.security.MessageDigest.getInstance("SHA-256")
                file.inputStream().use { input ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        sha.update(buffer, 0, n)
                    }
                }
                // Each byte becomes two lowercase hex digits, giving 64 characters for SHA-256.
                sha.digest().joinToString("") { "%02x".format(it) }
            }
            // Compared ignoring case, so an upper-case checksum also matches.
            if (!digest.equals(checksum, ignoreCase = true)) {
                file.delete()
                throw IOException("Checksum mismatch")
            }
        }
    }

    /**
     * Applies a changed runtime policy. Timeouts are read per request by the interceptor; the
     * offline client's per-host limit is set again here.
     */
    fun reloadPolicy() {
        // Same key and default as in the constructor; changes the live dispatcher, so later
        // offline calls use the new limit.
        offlineHttpClient.dispatcher.maxRequestsPerHost =
            JsonHelpers.longOrDefault(
                JsonHelpers.objectOrNull("network", settings.config),
                "offlineStreamConcurrency",
                0L
            ).toInt()
    }

    // for ApiRequest and PlatformCommandHandler (stream, streamFrames)
    /** The headers of a streamed POST: the id stays the same on its retry; offlineDownload marks an offline download. */
    fun createHeaders(session: Session, idempotencyKey: String?, locale: String, offlineDownload: String?): Map<String, String> =
        buildHeaders(session, idempotencyKey, null, locale, offlineDownload)

    /**
     * POSTs body to path and hands each frame of the streamed answer (one JSON text per line) to
     * onFrame as it arrives; a 401 before the first frame refreshes once and retries.
     */
    suspend fun stream(path: String, body: JsonElement, offlineDownload: String?, onFrame: suspend (JsonElement) -> Unit) {
        // coroutineScope returns only after every child that ApiRequest starts has finished, and
        // cancels them if one fails.
        kotlinx.coroutines.coroutineScope {
            // Each line is parsed with the shared Json instance; a line that is not valid JSON
            // throws inside this callback.
            ApiRequest(this@ApiClient, path, body, offlineDownload) { line ->
                onFrame(JsonHelpers.defaultJson.parseToJsonElement(line))
            }.invoke(this)
        }
    }
}
