/*
 * Runs one pronunciation scoring attempt for a reference text. Construction starts runAssessment
 * at once on the IO dispatcher: it asks the backend for an evaluation session and, if one is
 * granted, posts a WavRequestBody built from this object to the returned endpoint, then returns
 * the provider JSON together with the locale. If that backend request fails, the same audioQueue
 * feeds audioSink instead, and usesUpload becomes true. cancel() and awaitTimeout share the
 * cancelled flag, activeCall and scoreRequested, so a finish request goes out at most once per
 * session.
 */
package app.api

import android.util.Base64
import app.diagnostics.TimingTrace
import app.http.call.ApiClient
import app.http.call.RecordingUpload
import app.storage.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class PronunciationAssessmentSession(
    private val api: ApiClient,
    private val scope: CoroutineScope,
    private val session: Session,
    private val referenceText: String,
    private val clientId: String,
    private val audioSink: RecordingUpload
) {
    @JvmField val telemetry = TimingTrace(clientId, "app_direct")
    /**
     * Producers add chunks here from outside. In the fallback loop each poll waits up to 35
     * seconds, and either a timeout or an empty array ends the feed.
     */
    @JvmField val audioQueue = LinkedBlockingQueue<ByteArray>()
    @JvmField val cancelled = AtomicBoolean(false)
    private val scoreRequested = AtomicBoolean(false)
    /**
     * The job starts as soon as the object is built, so scope must already be live. Every failure,
     * cancellation or fallback outcome resolves to null.
     */
    @JvmField val job = scope.async(Dispatchers.IO) {
        runAssessment()
    }

    @Volatile
    private var sessionId: String? = null

    @Volatile
    private var activeCall: ep.i_2? = null

    @Volatile
    private var streaming = false
    val usesUpload: Boolean get() = streaming

    suspend fun runAssessment(): JsonObject? {
        telemetry.logStage("direct_session_start")
        val params =
            try {
                api.request(
                "/api/practice/evaluation-sessions",
                "POST",
                jsonObjectOf("text" to referenceText),
                clientId,
                requestId = clientId,
                session = session
            )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled coroutine does not fall into the
                // upload fallback.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes JsonNull, which selects the recording-stream path
                // below.
                JsonNull
            }
        // Without an assessment session the audio chunks go to the recording stream instead.
        if (params == JsonNull) {
            // The flag is checked before streaming is set, so a session cancelled at this point
            // does not report usesUpload.
            if (cancelled.get()) return null
            streaming = true
            while (!cancelled.get()) {
                val chunk = audioQueue.poll(35L, TimeUnit.SECONDS) ?: return null
                if (chunk.isEmpty()) return null
                audioSink.append(chunk)
            }
            return null
        }
        val sid = getRequiredString("id", params)
        sessionId = sid
        // Once the backend has granted a session, the recording upload is cancelled and the audio
        // goes only to the provider.
        audioSink.cancel()
        if (cancelled.get()) return null
        val endpoint = getRequiredString("endpoint", params)
        val builder = ap.d0()
        builder.d(null, endpoint)
        val httpUrl = builder.a()
        // Audio is only sent over HTTPS to the speech service host.
        check(httpUrl.j && httpUrl.d.endsWith(".stt.speech.microsoft.com"))
        telemetry.logStage("direct_session_ready")
        val requestBuilder = u7.b_2(1)
        requestBuilder.y = httpUrl
        val token = getRequiredString("token", params)
        requestBuilder.o("Authorization", "Bearer $token")
        val parameters = getRequiredString("parameters", params)
        val bytes = parameters.toByteArray(Charsets.UTF_8)
        // NO_WRAP, because a header value must not contain line breaks.
        val encodedParameters = Base64.encodeToString(bytes, Base64.NO_WRAP)
        requestBuilder.o("Pronunciation-Assessment", encodedParameters)
        requestBuilder.o("Accept", "application/json")
        requestBuilder.o("Content-Type", "audio/wav; codecs=audio/pcm; samplerate=16000")
        requestBuilder.o("Expect", "100-continue")
        requestBuilder.q("POST", WavRequestBody(this))
        val request = requestBuilder.g()
        val call = httpClient.b(request)
        activeCall = call
        // cancel() may have run before activeCall was assigned, and this check covers that window.
        if (cancelled.get()) call.cancel()
        try {
            call.e().use { response ->
                telemetry.logStage("direct_provider_headers", "status" to response.D)
                if (!response.q()) return null
                val body = response.G ?: return null
                val azure = Json.parseToJsonElement(body.y())
                val root = azure.jsonObject
                // The score only gates the result. For example,
                // NBest[0].PronunciationAssessment.PronScore = 87.5 passes. If the nested object
                // is missing, PronScore is read from the best entry itself. A value of 120 or a
                // non-numeric value returns null.
                val topScore = root["NBest"]
                    ?.let { it as? JsonArray }
                    ?.firstOrNull()
                    ?.let { it as? JsonObject }
                    ?.let { best ->
                        best["PronunciationAssessment"] as? JsonObject ?: best
                    }
                    ?.get("PronScore")
                    ?.let { it as? JsonPrimitive }
                    ?.doubleOrNull
                    ?.takeIf { it in 0.0..100.0 }
                    ?: return null
                // Even a score in range is dropped unless the provider reports RecognitionStatus
                // "Success".
                if (azure.getJsonString("RecognitionStatus", "") != "Success") return null
                telemetry.logStage("direct_score_ready")
                // The whole provider response is returned, not just topScore.
                return jsonObjectOf(
                    "azure" to azure,
                    "locale" to getRequiredString("locale", params)
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The empty array wakes a blocked poll in the fallback loop. The launched finish does nothing
     * if no session id was ever set.
     */
    fun cancel() {
        cancelled.set(true)
        activeCall?.cancel()
        audioQueue.offer(ByteArray(0))
        scope.launch { finishCurrentSession() }
    }

    /**
     * The wait is a fixed 8 seconds whatever audioMs is; audioMs is only forwarded to the finish
     * request.
     */
    suspend fun awaitTimeout(audioMs: Long): JsonElement? {
        val result =
            withTimeoutOrNull(8000L) {
                job.await()
            }
        // When no result arrived, stop the job and the audio feed the same way cancel() does.
        if (result == null) {
            job.cancel()
            cancelled.set(true)
            activeCall?.cancel()
            audioQueue.offer(ByteArray(0))
        }
        if (result != null) {
            // A non-null result is only returned after sessionId has been assigned, so this throw
            // is not reached on that path.
            val sid = sessionId ?: throw IllegalArgumentException("Required value was null.")
            // Whichever of this line or finishCurrentSession wins the compareAndSet sends the only
            // finish request.
            if (scoreRequested.compareAndSet(false, true)) {
                scope.launch { finishSession(sid, audioMs) }
            }
        } else {
            finishCurrentSession()
        }
        return result
    }

    suspend fun finishSession(sessionId: String, audioMs: Long?) {
        // runCatching discards any failure of the finish request, so callers never see it.
        runCatching {
            api.request(
                "/api/practice/evaluation-sessions/$sessionId/finish",
                "POST",
                jsonObjectOf("audioMs" to audioMs),
                requestId = clientId,
                session = session
            )
        }
    }

    /**
     * This is called with no audio length, from cancel() and after a timed-out wait.
     */
    private suspend fun finishCurrentSession() {
        val sid = sessionId ?: return
        if (!scoreRequested.compareAndSet(false, true)) return
        finishSession(sid, null)
    }

    companion object {
        /**
         * A single client held in the companion is shared by every session.
         */
        @JvmField val httpClient =
            ap.o0_2(
                ap.n0_2().apply {
                    h = false
                    i = false
                    f = false
                    a(38L, TimeUnit.SECONDS)
                }
            )
    }
}
