/*
 * Runs one of two suspend jobs selected by mode: fetching the audio bytes for a speech source, or
 * clearing cached entries from a repository. The public constructors fix the mode, and invoke
 * casts request to the matching type, so each object does a single job. Speech loading first binds
 * the request session on the controller's API client. It then branches on sourceName to fetch from
 * a URL, call an API or use the speech synthesizer. epoch guards against returning audio for a
 * playback that has since changed.
 */
package app.media

import android.util.Base64
import calls.CallCanceller
import callbacks.ResponseBytesCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import network.AudioResponse
import network.JsonFields
import store.CacheRepository
import store.RequestSession
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Fields a constructor does not use stay null or 0; request holds either a RequestSession or a
 * CacheRepository, matching mode.
 */
internal class SpeechSourceCoroutine private constructor(
    val mode: Int,
    val sourceName: String?,
    val epoch: Long,
    val context: xo.k,
    val source: String?,
    val holder: PlaybackController?,
    val request: Any
) {
    // Clears cached entries, either for one scope or for all of them.
    constructor(source: String?, repository: CacheRepository, context: xo.k) :
        this(1, null, 0L, context, source, null, repository)

    // Loads the audio for one utterance from the configured speech source.
    constructor(
        holder: PlaybackController,
        session: RequestSession,
        sourceName: String,
        context: xo.k,
        epoch: Long,
        source: String
    ) : this(0, sourceName, epoch, context, source, holder, session)

    suspend operator fun invoke(): Any? {
        if (mode == 0) {
            // holder is non-null here because only the loading constructor sets mode 0.
            return invokeSuspend(holder!!, request as RequestSession)
        }
        return clearCache(request as CacheRepository)
    }

    private suspend fun invokeSuspend(controller: PlaybackController, session: RequestSession): ByteArray {
        val apiClient = controller.apiClient
        apiClient.sessionGuard.bindSession(session)
        return when (sourceName) {
        "url" -> {
            val client = controller.audioHttpClient.value
            val builder = u7.b_2(1)
            builder.D(JsonFields.string("url", context))
            builder.o("X-Sample-Request-Epoch", session.epoch.toString())
            val call = client.b(builder.g())

            val response = suspendCancellableCoroutine<AudioResponse> { continuation ->
                continuation.invokeOnCancellation(CallCanceller(call, 1))
                call.d(ResponseBytesCallback(continuation))
            }
            // Only 2xx codes are accepted; for example 204 passes, while 199 or 304 throws.
            if (200 > response.code || response.code >= 300) {
                throw IllegalStateException("发音服务不可用")
            }
            response.body
        }
        "api" -> {
            val path = JsonFields.string("path", context)
            val body = JsonFields.obj("body", context)

            // A fresh random UUID is passed with each request.
            val response = apiClient.request(path, "POST", body, UUID.randomUUID().toString())

            apiClient.sessionGuard.bindSession(session)
            // Playback may have changed while the request ran; throwing cancellation discards the
            // stale audio instead of returning it.
            if (epoch != controller.playbackEpoch) throw CancellationException("Playback changed")

            // The response field holding the audio is named by the source configuration.
            val audioField = JsonFields.string(JsonFields.string("audioField", context), response)

            // URL values are fetched with the same epoch header as the url source. Any other value
            // is Base64-decoded: "data:audio/mpeg;base64,AAAA" decodes "AAAA", and a value without
            // a comma is decoded whole.
            if (audioField.startsWith("https://") || audioField.startsWith("http://")) {
                val audioRequest = u7.b_2(1)
                audioRequest.D(audioField)
                audioRequest.o("X-Sample-Request-Epoch", session.epoch.toString())
                apiClient.httpClient.b(audioRequest.g()).e().use {
                    check(it.q())
                    it.G!!.m()
                }
            } else {
                // Inline audio, optionally as a data URI: keep only the part after the comma.
                Base64.decode(audioField.substringAfter(',', audioField), 0)
            }
        }
        "system" -> {
            controller.speechSynthesizer.synthesize(JsonFields.string("language", context), source)
        }
        else -> throw IllegalStateException("Unknown speech source")
    }
    }

    private suspend fun clearCache(repository: CacheRepository): Any {
        var scope = source
        if (JsonFields.flag("all", context)) {
            // The all flag overrides the scope, so entries of every scope are cleared.
            scope = null
        }
        val before = JsonFields.long(context, "before", 0L)
        // The scope placeholder is added only when there is a scope, and listOfNotNull drops a
        // null scope, so the arguments match the placeholders: before 1000 with scope "x" gives
        // [1000, "x"], while no scope gives [1000].
        val selection = "kind='cache' AND expires<=?" + (if (scope == null) "" else " AND scope=?")
        val entries = repository.query(selection, listOfNotNull(before, scope))
        repository.deleteEntries(entries)
        // Runs after the queried entries go to deleteEntries, with the same scope and cutoff.
        repository.database.cacheDao().deleteExpired(scope, before)
        return xo.t_2
    }
}
