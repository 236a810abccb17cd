/*
 * Manages one audio recording at a time. startRecording captures audio into a temp file and can
 * feed a pronunciation-assessment stream and an upload opened beforehand. uploadRecording returns
 * the streamed assessment or uploads the file, and exportClip plays a slice of the file. Each
 * suspending step re-checks generation and recordId, so after a reset or a newer recording, stale
 * work fails with "Recording changed" and does not overwrite state. ensureLiveUpload keeps an
 * upload open in liveUpload, and startRecording adopts it when the trace ids match.
 */
package app.media

import app.api.JsonUtils
import app.api.PronunciationAssessmentSession
import app.http.call.RecordingUpload
import app.recorder.ScreenRecorder
import app.updates.loader.ViewLoaderCallback
import com.welrania.app.feature.learning.ReactTaskFunction
import concurrency.AppScope
import app.host.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.measurement.PronunciationTimer
import app.storage.Session
import java.io.File
import java.io.IOException
import java.util.UUID

class RecordingController(
    val graph: ApiClient,
    val scope: AppScope,
) {
    val recorder = ScreenRecorder()
    /**
     * Only invalidate increments this; suspended calls capture it first and compare it later to
     * see whether the controller was invalidated meanwhile.
     */
    var generation = 0
    var recordId = ""
    /**
     * The last successfully saved clip; its temp file is deleted whenever it is replaced or
     * invalidated.
     */
    var current: SavedRecording? = null
    internal var upload: RecordingUpload? = null
    internal var stream: PronunciationAssessmentSession? = null
    /**
     * Upload opened ahead of time by ensureLiveUpload; startRecording takes it over when its
     * recordingId equals the request's trace id.
     */
    internal var liveUpload: RecordingUpload? = null

    /**
     * Stops capture and cancels network work but keeps current and generation, so a saved clip
     * stays usable.
     */
    fun reset() {
        recorder.stopRecording(null)
        upload?.cancel()
        upload = null
        stream?.cancel()
        stream = null
        liveUpload?.cancel()
        liveUpload = null
    }

    /** What ExerciseModule's lifecycle hooks call: reset, as PlayerModule's hooks do. */
    fun suspendForegroundActiveOrNavigational() = reset()

    /**
     * Unlike reset, this also discards the saved clip and bumps generation, so any suspended
     * startRecording or uploadRecording fails its generation check.
     */
    fun invalidate() {
        reset()
        generation++
        current?.file?.delete()
        current = null
        recordId = ""
    }

    /** invalidate under the other build's shrunk name (the session-epoch reset calls it). */
    fun a() = invalidate()

    fun handleControl(data: xo.k) {
        // A blank recordId becomes null, so the cancel branch below applies to whichever recording
        // is active.
        val recordId = JsonUtils.getJsonString(data, "recordId", "").ifBlank { null }
        recorder.stopRecording(recordId)
        if (!JsonUtils.getJsonBoolean("cancel", data)) return
        // A recordId that names another recording only stops capture; stream and upload are
        // cancelled only for a missing or matching id.
        if (recordId != null && recordId != this.recordId) return
        stream?.cancel()
        upload?.cancel()
    }

    suspend fun startRecording(session: Session, request: xo.k, onLevel: (Any?) -> Unit): xo.w_2 {
        // gen and id are captured before any suspension so the later checks can tell whether
        // invalidate or another startRecording ran.
        val gen = generation
        val id = JsonUtils.getRequiredString("recordId", request)
        recordId = id
        upload?.cancel()
        stream?.cancel()
        val traceId = JsonUtils.getJsonString(request, "traceId", "").ifBlank { UUID.randomUUID().toString() }
        val recordKey = UUID.randomUUID().toString()
        val assessmentText = JsonUtils.getJsonString(request, "assessmentText", "")
        // Clearing the field before deciding means ensureLiveUpload cannot cancel this upload
        // while it is being adopted.
        val reusable = liveUpload
        liveUpload = null
        // Reuse needs the same trace id and a successful attach. A blank traceId is replaced by a
        // random UUID that cannot match, so the pre-opened upload is cancelled and a new one is
        // created.
        val preUpload = if (reusable != null && reusable.recordingId == traceId &&
            reusable.attach()
        ) {
            reusable
        } else {
            reusable?.cancel()
            RecordingUpload(graph.api, scope, traceId).also { candidate ->
                candidate.attach()
            }
        }
        upload = preUpload
        // Blank text or text over 2000 characters means no assessment stream, leaving
        // uploadRecording to upload the file.
        val text = assessmentText.takeIf { it.isNotBlank() && it.length <= 2000 }
        val asrStream = text?.let { PronunciationAssessmentSession(graph.api, scope, session, it, traceId, preUpload) }
        stream = asrStream
        try {
            val recordingConfig = JsonUtils.getJsonObject("recording", graph.api.settings.values)
            val recording = recorder.startRecording(
                id,
                traceId,
                JsonUtils.getJsonLong(recordingConfig, "maxDurationMs", 0L),
                ViewLoaderCallback(5, asrStream, preUpload),
                onLevel,
            )
            // At 300 ms or more, an empty byte array is offered to the stream's audio queue; at
            // 299 ms or less, the stream is cancelled instead.
            if (recording.durationMs >= 300) {
                asrStream?.audioQueue?.offer(ByteArray(0))
            } else {
                asrStream?.cancel()
            }
            graph.sessions.ensureActive(session)
            check(generation == gen && recordId == id) { "Recording changed" }
            // Timings are logged only when the request carried a traceId, not for a generated one.
            val timer = JsonUtils.getJsonString(request, "traceId", "").ifBlank { null }?.let { PronunciationTimer(it, "app_file") }
            timer?.logStage("file_write_start")
            val file = withContext(Dispatchers.IO) {
                File.createTempFile("recording-$recordKey", null).apply { writeBytes(recording.bytes) }
            }
            timer?.logStage("file_write_complete", "audioBytes" to recording.bytes.size)
            // Checked again because the file write suspended; on failure the new temp file is
            // deleted before rethrowing.
            try {
                graph.sessions.ensureActive(session)
                check(generation == gen && recordId == id) { "Recording changed" }
            } catch (e: Exception) {
                file.delete()
                throw e
            }
            // The previous file is deleted only after every check passes, so a failed recording
            // leaves the old clip usable.
            current?.file?.delete()
            current = SavedRecording(recordKey, file, recording.durationMs)
            return JsonUtils.jsonObjectOf(
                "recordKey" to recordKey,
                "bytes" to recording.bytes.size,
                "durationMs" to recording.durationMs,
            )
        } catch (e: Exception) {
            // Fields are cleared only if they still hold these instances, so a newer recording's
            // upload or stream is left alone.
            preUpload.cancel()
            asrStream?.cancel()
            if (upload === preUpload) upload = null
            if (stream === asrStream) stream = null
            throw e
        }
    }

    suspend fun uploadRecording(session: Session, request: xo.k): xo.w_2 {
        // Throws unless a saved clip exists and its key equals the request's recordKey.
        val clip = requireNotNull(current)
        check(clip.key == JsonUtils.getJsonString(request, "recordKey", ""))
        val gen = generation
        val capturedUpload = upload
        val asrStream = stream
        val traceId = JsonUtils.getJsonString(request, "traceId", "").ifBlank { null }
        val timer = traceId?.let { PronunciationTimer(it, "app_native") }
        try {
            val assessment = asrStream?.awaitTimeout(clip.durationMs)
            // A streamed assessment is returned as is, without reading or uploading the file.
            if (assessment != null) {
                graph.sessions.ensureActive(session)
                check(generation == gen && current === clip) { "Recording changed" }
                return JsonUtils.jsonObjectOf(
                    "assessment" to assessment,
                    "bytes" to clip.file.length(),
                    "recordKey" to clip.key,
                    "durationMs" to clip.durationMs,
                )
            }
            timer?.logStage("file_read_start")
            val bytes = withContext(Dispatchers.IO) { clip.file.readBytes() }
            timer?.logStage("file_read_complete", "audioBytes" to bytes.size)
            // The captured upload is passed only when there is no stream or the stream reports
            // usesUpload; otherwise null is passed.
            val result = graph.api.uploadAudio(
                JsonUtils.getJsonString(request, "path", ""),
                bytes,
                JsonUtils.getJsonString(request, "text", ""),
                "live:${clip.key}",
                traceId,
                capturedUpload.takeIf { asrStream == null || asrStream.usesUpload },
                session,
            )
            timer?.logStage("upload_complete")
            graph.sessions.ensureActive(session)
            check(generation == gen && current === clip) { "Recording changed" }
            return JsonUtils.jsonObjectOf(
                "assessment" to result,
                "bytes" to bytes.size,
                "recordKey" to clip.key,
                "durationMs" to clip.durationMs,
            )
        } finally {
            // The stream and upload are cancelled on every exit; the fields are cleared only if
            // they still point at these instances.
            asrStream?.cancel()
            if (stream === asrStream) stream = null
            capturedUpload?.cancel()
            if (upload === capturedUpload) upload = null
        }
    }

    suspend fun exportClip(request: xo.k, callback: ReactTaskFunction) {
        val clip = requireNotNull(current)
        check(JsonUtils.getJsonString(request, "recordKey", "") == clip.key)
        graph.playback.playAudio(
            clip.file,
            JsonUtils.getJsonLong(request, "startMs", 0L),
            JsonUtils.getJsonLong(request, "endMs", 0L),
            callback,
        )
    }

    fun ensureLiveUpload(streamId: String) {
        val pending = liveUpload
        // The upload is kept when it is for the same stream, is not ended, failed or attached, and
        // is either still connecting or accepts a keepalive. These checks run while holding the
        // upload's monitor.
        if (pending != null && pending.recordingId == streamId && synchronized(pending) {
                if (pending.ended || pending.error != null || pending.attached) {
                    false
                } else if (pending.connectionReady) {
                    // A live connection is kept only if it still accepts a keepalive.
                    val socket = pending.webSocket
                    val sent = socket != null && socket.send(JsonUtils.jsonObjectOf("type" to "keepalive").toString())
                    if (!sent) pending.fail(IOException("Recording upload keepalive failed"))
                    sent
                } else {
                    true
                }
            }
        ) return
        // A mismatched, ended, failed or attached upload is cancelled, and a new one is opened for
        // streamId.
        pending?.cancel()
        liveUpload = RecordingUpload(graph.api, scope, streamId)
    }

    fun closeLiveUpload(streamId: String) {
        // An id that does not match is ignored, so closing an older stream cannot cancel a newer
        // one.
        if (liveUpload?.recordingId != streamId) return
        liveUpload?.cancel()
        liveUpload = null
    }
}
