/*
 * Streams recorded PCM audio to the server over a WebSocket. Construction starts two coroutines.
 * One is a timer that fails the upload when it fires. The other POSTs to create an upload session,
 * then opens the socket with a RecordingUploadListener. Audio passed to append is split into
 * frames and held in pendingChunks until connectionReady is set, and flushChunks drains them.
 * finishUpload fixes the expected byte count, sends the "end" message and awaits queue for the id
 * it returns. cancel and fail both end the upload for good, and the public entry points take the
 * instance lock.
 */
package app.http.call

import app.diagnostics.TimingTrace
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.IOException
import java.util.concurrent.CancellationException

internal class RecordingUpload(val api: ApiClient, @JvmField val scope: CoroutineScope, val recordingId: String) {
    var webSocket: WebSocket? = null
    var uploadId: String? = null
    @JvmField var connectionReady = false
    @JvmField var cancelled = false
    @JvmField var failed = false
    @JvmField var ended = false
    @JvmField var attached = false
    /**
     * Stays null until finishUpload, so no "end" message can go out before then.
     */
    var expectedBytes: Int? = null
    /**
     * Counts every chunk append accepted, plus the one that pushes it past the limit.
     */
    @JvmField var totalBytes = 0
    var sentBytes = 0
    @JvmField var error: Throwable? = null
    val recording = JsonHelpers.getObject("recording", api.settings.config)
    val maxDurationMs = JsonHelpers.getLong(recording, "maxDurationMs", 0L)
    /**
     * Captured once at construction; later session checks compare against this value.
     */
    val server = api.session.state.value
    @JvmField val logger = TimingTrace(recordingId, "app_stream")
    /**
     * finishUpload awaits this for its result; cancel and fail complete it exceptionally.
     */
    @JvmField val queue = CompletableDeferred<String>()
    val pendingChunks = ArrayDeque<ByteString>()
    /**
     * Runs from construction until attach() restarts it. When it fires, the upload fails.
     */
    @JvmField var uploadJob: Job = scope.launch {
        // If the config lacks "uploadTimeoutMs", the delay is 0 and the upload fails as soon as
        // this runs.
        delay(JsonHelpers.getLong(recording, "uploadTimeoutMs", 0L))
        fail(IOException("Recording upload timed out"))
    }
    // Opens the upload session on the server, then the streaming socket
    val timeoutJob: Job = scope.launch(Dispatchers.IO) {
        try {
            api.session.requireUnchanged(server)
            logger.logStage("upload_session_start")
            val response = api.request("/api/practice/recordings", "POST", JsonHelpers.jsonObjectOf(Pair("format", "pcm16")), requestId = recordingId, session = server)
            synchronized(this@RecordingUpload) {
                uploadId = JsonHelpers.getString("id", response)
                // A cancel or failure during the POST is seen here under the lock, and the socket
                // is then never opened.
                if (cancelled || error != null) {
                    deleteUploadSession()
                    return@launch
                }
                api.session.requireUnchanged(server)
                logger.logStage("upload_session_ready")
                logger.logStage("socket_connect_start")
                val request = Request.Builder()
                request.url(server.baseUrl.trimEnd('/') + "/api/practice/recording-stream")
                webSocket = api.httpClient.newWebSocket(request.build(), RecordingUploadListener(this@RecordingUpload, JsonHelpers.asJsonObject(response)))
            }
        } catch (e: Throwable) {
            // This also catches the CancellationException from cancel, which fail ignores once
            // cancelled is set.
            fail(e)
        }
    }
    /**
     * Returns false once the upload is cancelled, failed or ended; otherwise it marks attached and
     * restarts the timer.
     */
    fun attach(): Boolean = synchronized(this) { if (cancelled || error != null || ended) false else {
        api.session.requireUnchanged(server)
        attached = true
        // Restart the upload timeout once the recording is attached
        uploadJob.cancel()
        uploadJob = scope.launch {
            delay(JsonHelpers.getLong(recording, "uploadTimeoutMs", 0L))
            fail(IOException("Recording upload timed out"))
        }
        logger.logStage("recording_attached", Pair("connectionReady", connectionReady))
        true
    } }
    fun cancel() {
        synchronized(this) {
            // Repeated calls return here, so cancel is idempotent.
            if (cancelled) return
            cancelled = true
            timeoutJob.cancel()
            uploadJob.cancel()
            pendingChunks.clear()
            queue.completeExceptionally(CancellationException("Recording cancelled"))
            // The server is told to cancel only if the socket is ready and "end" has not been
            // sent.
            if (connectionReady && !ended) webSocket?.send(JsonHelpers.jsonObjectOf(Pair("type", "cancel")).toString())
            webSocket?.close(1000, null)
            deleteUploadSession()
        }
    }
    /**
     * Queues recorded PCM in frames of at most 64 KiB and sends what the socket can take. Chunks
     * after cancel, failure or "end" are dropped; a total past 960 000 bytes fails the upload.
     */
    fun append(chunk: ByteArray) { synchronized(this) {
        if (cancelled || error != null || ended || chunk.isEmpty()) return
        if (totalBytes == 0) logger.logStage("first_chunk_queued")
        totalBytes += chunk.size
        // For example, 900 000 bytes already queued plus a chunk of 100 000 gives 1 000 000, which
        // fails; that chunk is counted but not queued.
        if (totalBytes > 960_000) {
            fail(IOException("Recording upload too large"))
            return
        }
        var offset = 0
        while (offset < chunk.size) {
            // A 150 000-byte chunk yields frames of 65 536, 65 536 and 18 928 bytes.
            val length = minOf(64 * 1024, chunk.size - offset)
            pendingChunks.addLast(chunk.toByteString(offset, length))
            offset += length
        }
        flushChunks()
    } }
    suspend fun finishUpload(bytes: Int): String {
        synchronized(this) {
            if (cancelled) throw CancellationException("Recording cancelled")
            error?.let { throw it }
            // The caller's count must equal what append accepted, or finishing fails before
            // anything is sent.
            if (bytes != totalBytes) throw IllegalStateException("Recording upload size mismatch")
            expectedBytes = bytes
            flushChunks()
        }
        // Awaited outside the lock so fail and cancel can still take it.
        val localUploadId = queue.await()
        synchronized(this) {
            if (cancelled) throw CancellationException("Recording cancelled")
            // Rechecked after the await, since a cancel or failure can happen while it is
            // suspended.
            error?.let { throw it }
            flushChunks()
        }
        return localUploadId
    }
    /**
     * Only the first error is kept; after cancel, or once an error is set, later calls do nothing.
     */
    fun fail(message: Throwable) { synchronized(this) { if (!cancelled && error == null && !failed) {
        error = message
        logger.logStage("stream_failed", Pair("errorType", message::class.java.simpleName))
        pendingChunks.clear()
        uploadJob.cancel()
        queue.completeExceptionally(message)
        webSocket?.cancel()
        deleteUploadSession()
    } } }
    fun flushChunks() {
        // While the socket is not ready, chunks stay queued and are sent on a later call.
        if (!connectionReady || cancelled || error != null) return
        val localSocket = webSocket ?: return
        while (pendingChunks.isNotEmpty()) {
            val chunk = pendingChunks.removeFirst()
            // OkHttp's send returns false when it will not enqueue the frame, for example on a
            // closing socket.
            if (!localSocket.send(chunk)) {
                fail(IOException("Recording upload send failed"))
                return
            }
            sentBytes += chunk.size
        }
        val targetBytes = expectedBytes ?: return
        if (ended) return
        // With expectedBytes 120 000, "end" goes out only once sentBytes is also 120 000;
        // otherwise the upload fails.
        if (sentBytes != targetBytes || !localSocket.send(JsonHelpers.jsonObjectOf(Pair("type", "end"), Pair("bytes", targetBytes)).toString())) {
            fail(IOException("Recording upload size mismatch"))
            return
        }
        // Set only after "end" is sent, so it is sent at most once.
        ended = true
        logger.logStage("stream_end_sent", Pair("audioBytes", targetBytes), Pair("queuedBytes", localSocket.queueSize()))
    }
    fun deleteUploadSession() {
        if (uploadId == null) return
        scope.launch(Dispatchers.IO) {
            try {
                api.session.requireUnchanged(server)
            } catch (_: Throwable) {}
        }
    }
}
