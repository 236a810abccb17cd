/*
 * Obtains speech audio bytes from the source named by the request's kind: a direct URL fetched
 * asynchronously, an API call whose JSON reply holds the audio, or the system synthesizer run on
 * the main thread. Each path first confirms audioSource is still the current session, and HTTP
 * requests carry its epoch as a header.
 */
package app.media

import android.util.Base64
import app.http.call.AudioResult
import app.http.call.getObject
import app.http.call.requireString
import app.storage.Session
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

internal class SpeechFetcher(
    private val player: Playback,
    private val audioSource: Session,
    private val request: JsonObject,
    private val epoch: Long,
    private val text: String
) {

    suspend fun fetch(): ByteArray {
        player.config.session.ensureCurrent(audioSource)
        return when (requireString("kind", request)) {
            "url" -> {
                val call = player.analyticsLazy.value.newCall(
                    Request.Builder()
                        .url(requireString("url", request))
                        .header("X-Acme-Request-Epoch", audioSource.epoch.toString())
                        .build()
                )
                // The OkHttp callback is bridged into the coroutine; cancelling the coroutine
                // cancels the call, and use closes the response once the body is read.
                val result = suspendCancellableCoroutine<AudioResult> { continuation ->
                    continuation.invokeOnCancellation { call.cancel() }
                    call.enqueue(
                        object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                continuation.resumeWithException(e)
                            }

                            override fun onResponse(call: Call, response: Response) {
                                response.use {
                                    val audio = try {
                                        AudioResult(it.code, it.body!!.bytes())
                                    } catch (e: IOException) {
                                        continuation.resumeWithException(e)
                                        return
                                    }
                                    continuation.resume(audio)
                                }
                            }
                        }
                    )
                }
                // Only 2xx statuses are accepted; any other status raises an
                // IllegalStateException.
                if (result.status !in 200..299) error("发音服务不可用")
                result.body
            }
            "api" -> {
                // Each API call gets a fresh random UUID as its fourth argument.
                val payload = player.config.execute(
                    requireString("path", request),
                    "POST",
                    getObject("body", request),
                    UUID.randomUUID().toString()
                )
                fetchAudio(payload)
            }
            "system" -> {
                val synthesizer = player.playbackTracker
                val voiceLanguage = requireString("language", request)
                withContext(Dispatchers.Main) {
                    synthesizer.synthesize(voiceLanguage, text)
                }
            }
            else -> error("Unknown speech source")
        }
    }

    private suspend fun fetchAudio(payload: JsonObject): ByteArray {
        player.config.session.ensureCurrent(audioSource)
        // Checked again after the API round trip, since the session or playback epoch may have
        // changed while it was in flight.
        if (epoch != player.sessionId) throw CancellationException("Playback changed")
        // The request names which payload field holds the audio; its value is either an http(s)
        // URL or Base64 data.
        val audio = requireString(requireString("audioField", request), payload)
        if (audio.startsWith("https://") || audio.startsWith("http://")) {
            return player.config.httpClient.newCall(Request.Builder().url(audio)
                .header("X-Acme-Request-Epoch", audioSource.epoch.toString()).build()).execute().use {
                check(it.isSuccessful)
                it.body!!.bytes()
            }
        }
        // Everything up to the first comma is dropped, so "data:audio/mpeg;base64,AAAA" decodes
        // only "AAAA"; without a comma the whole string is decoded.
        return Base64.decode(audio.substringAfter(','), Base64.DEFAULT)
    }
}
