/*
 * Streams recorded audio over a WebSocket in bounded pieces and waits for a text result.
 * appendChunk queues audio in pendingChunks, and flush drains that queue to the socket once a
 * socket exists and connectionReady is set. When awaitResult has fixed the expected total, flush
 * also sends an end message carrying the byte count. cancel and fail end the stream: they clear
 * the queue, complete the result exceptionally and close or cancel the socket. All mutable state
 * is guarded by the instance monitor, through @Synchronized methods and synchronized blocks.
 */
package app.api

import app.measurement.PronunciationTimer
import app.storage.Session
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.IOException
import java.util.concurrent.CancellationException

class RecordingStream(
    private val api: ApiClient,
    private val scope: CoroutineScope,
    private val streamId: String,
) {
    private val recordingConfig = getJsonObject("recording", api.settings.json())
    /**
     * Cap on the total audio queued over the stream's life; going past it fails the stream.
     */
    private val maxAudioBytes = 960_000
    /**
     * Largest binary frame sent; larger appended chunks are split to this size.
     */
    private val maxChunkBytes = 64 * 1024

    init {
        getJsonLongOrZero("maxDurationMs", recordingConfig)
    }

    private val session = api.contextHolder.requireSession()
    private val analytics = PronunciationTimer(streamId, "app_stream")
    private val result = CompletableDeferred<String>()
    private val pendingChunks = ArrayDeque<ByteString>()
    private var uploadJob = scope.launch {
        api.ensureSessionContact()
    }
    /**
     * Fails the stream after maxDurationMs plus 30 seconds, so 60 000 gives 90 000 ms; cancel
     * stops it, and fail ignores it once the stream has already ended.
     */
    private val watchdog = scope.launch(Dispatchers.IO) {
        delay(getJsonLongOrZero("maxDurationMs", recordingConfig) + 30_000L)
        fail(IOException("Recording upload timed out"))
    }
    private var socket: WebSocket? = null
    private var recordingId: String? = null
    private var pendingAssessment: String? = null
    private var assessmentRequired = false
    private var assessmentAttached = false
    private var connectionReady = false
    private var ended = false
    private var expectedBytes: Int? = null
    private var error: Throwable? = null
    private var cancelled = false
    private var endSent = false
    private var bytesQueued = 0
    private var bytesSent = 0

    @Synchronized
    fun appendChunk(chunk: ByteArray) {
        // Empty chunks, and chunks arriving after termination or after the end message, are
        // dropped silently.
        if (cancelled || error != null || endSent || chunk.isEmpty()) return
        if (bytesQueued == 0) {
            analytics.logStage("first_chunk_queued")
        }
        // Counted before the check, so a chunk that crosses the cap is rejected whole: 900 000
        // queued plus 100 000 gives 1 000 000, which is over 960 000.
        bytesQueued += chunk.size
        if (bytesQueued > maxAudioBytes) {
            fail(IOException("Recording upload too large"))
            return
        }
        // A 150 000-byte chunk becomes pieces of 65 536, 65 536 and 18 928 bytes.
        var offset = 0
        while (offset < chunk.size) {
            val length = minOf(maxChunkBytes, chunk.size - offset)
            pendingChunks.addLast(chunk.toByteString(offset, length))
            offset += length
        }
        flush()
    }

    @Synchronized
    fun attachAssessment(scriptText: String, key: String): Boolean {
        if (cancelled || error != null || endSent) return false
        api.contextHolder.attachIfSessionActive(session)
        assessmentAttached = true
        // A blank script, or one over 2 000 characters, still marks the assessment attached but
        // queues no message.
        if (scriptText.isNotBlank() && scriptText.length <= 2_000) {
            pendingAssessment = jsonObjectOf(
                "type" to "assessment",
                "text" to scriptText,
                "key" to key,
            ).toString()
            flush()
        }
        // Replaces the session-contact job started at construction with a fresh one.
        uploadJob.cancel()
        uploadJob = scope.launch {
            api.ensureSessionContact()
        }
        analytics.logStage(
            "recording_attached",
            "connectionReady" to connectionReady,
        )
        return true
    }

    @Synchronized
    fun cancel() {
        if (cancelled) return
        cancelled = true
        watchdog.cancel()
        uploadJob.cancel()
        pendingChunks.clear()
        result.completeExceptionally(CancellationException("Recording cancelled"))
        // The cancel message goes out only while the server could still be receiving audio, that
        // is, before the end message.
        if (connectionReady && !endSent) {
            socket?.send(jsonObjectOf("type" to "cancel").toString())
        }
        socket?.close(1_000, null)
        reportEnd()
    }

    @Synchronized
    fun fail(throwable: Throwable) {
        // Only the first failure is recorded, and failure after cancel is ignored.
        if (cancelled || error != null || ended) return
        error = throwable
        analytics.logStage(
            "stream_failed",
            "errorType" to throwable::class.java.simpleName,
        )
        pendingChunks.clear()
        uploadJob.cancel()
        result.completeExceptionally(throwable)
        socket?.cancel()
        reportEnd()
    }

    private fun flush() {
        val activeSocket = socket ?: return
        if (!connectionReady || cancelled || error != null) return
        // The pending message is cleared before sending, so it is tried at most once; if
        // assessmentRequired is false it is dropped unsent.
        val assessmentText = pendingAssessment
        if (assessmentText != null) {
            pendingAssessment = null
            if (assessmentRequired && !activeSocket.send(assessmentText)) {
                fail(IOException("Recording assessment send failed"))
                return
            }
        }
        while (pendingChunks.isNotEmpty()) {
            val bytes = pendingChunks.removeFirst()
            if (!activeSocket.send(bytes)) {
                fail(IOException("Recording upload send failed"))
                return
            }
            bytesSent += bytes.size
        }
        // Nothing more happens until awaitResult has set expectedBytes.
        val totalBytes = expectedBytes ?: return
        if (endSent) return
        // Every queued byte must have gone out, and the end message must be accepted, or the
        // stream fails.
        if (bytesSent != totalBytes || !activeSocket.send(jsonObjectOf("type" to "end", "bytes" to totalBytes).toString())) {
            fail(IOException("Recording upload size mismatch"))
            return
        }
        endSent = true
        analytics.logStage(
            "stream_end_sent",
            "audioBytes" to totalBytes,
            "queuedBytes" to activeSocket.queueSize(),
        )
    }

    private fun reportEnd() {
        val id = recordingId ?: return
        // Runs off the lock on the IO dispatcher, and any error it throws is discarded.
        scope.launch(Dispatchers.IO) { runCatching { api.reportRecordingEnd(id) } }
    }

    suspend fun awaitResult(totalBytes: Int): String {
        synchronized(this) {
            if (cancelled) throw CancellationException("Recording cancelled")
            error?.let { throw it }
            // The caller's total must equal all the audio appended so far.
            if (totalBytes != bytesQueued) throw IllegalStateException("Recording upload size mismatch")
            expectedBytes = totalBytes
            flush()
        }
        // Awaited outside the lock so appendChunk, cancel and fail can still run meanwhile.
        val text = result.await()
        synchronized(this) {
            // Checked again because cancel or fail may have run while awaiting.
            if (cancelled) throw CancellationException("Recording cancelled")
            error?.let { throw it }
            flush()
        }
        return text
    }
}
