/*
 * Handles one recording at a time. It can open an upload session ahead of time, and it captures
 * audio through RecordingSession while the chunks also stream into a RecordingUpload. The bytes go
 * to a temp file keyed by a random recordKey, and that file can then be uploaded through
 * syncManager or trimmed. The generation counter and currentRecordId are checked after each
 * suspension, so work that a reset or a newer recording overtook is dropped. The expected order is
 * an optional ensureUploadSession, then writeAudioFile, then uploadRecording or trimRecording with
 * the recordKey it returned.
 */
package app.media

import app.bootstrap.AppContainer
import app.dispatch.RecordingSession
import app.diagnostics.TimingTrace
import app.http.call.JsonHelpers
import app.http.call.RecordingUpload
import app.storage.Session
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nk.d_2
import wk.k_2
import wk.x_2

internal class RecordingManager(
    private val graph: AppContainer,
    private val uploader: d_2
) {
    /**
     * Incremented only by reset. Suspending methods capture it at entry and compare it after
     * resuming.
     */
    private var generation = 0
    private var activeUpload: RecordingUpload? = null
    /**
     * Prepared by ensureUploadSession. writeAudioFile adopts it only if its recordingId equals the
     * upload id and attach() succeeds, and otherwise cancels it.
     */
    private var pendingUpload: RecordingUpload? = null
    private val fileWriter = RecordingSession()
    private var currentRecordId = ""
    /**
     * Holds only the latest written file. Replacing it or calling reset deletes the previous file
     * from disk.
     */
    private var savedRecording: SavedRecording? = null

    /**
     * Unlike reset, this keeps savedRecording, currentRecordId and generation, so a saved file can
     * still be uploaded later.
     */
    fun releaseResources() {
        fileWriter.stop(null)
        activeUpload?.cancel()
        activeUpload = null
        pendingUpload?.cancel()
        pendingUpload = null
    }

    fun reset() {
        releaseResources()
        generation += 1
        savedRecording?.file?.delete()
        savedRecording = null
        currentRecordId = ""
    }

    fun handleCommand(data: k_2) {
        // A blank id becomes null. With the cancel flag set, null cancels the active upload
        // whatever recording is current.
        val recordId = JsonHelpers.getStringOrDefault(data, "recordId", "").ifBlank { null }
        fileWriter.stop(recordId)
        if (JsonHelpers.getBoolean("cancel", data) && (recordId == null || recordId == currentRecordId)) {
            activeUpload?.cancel()
        }
    }

    fun ensureUploadSession(recordId: String) {
        // Keep the pending upload for the same recording while its connection is still alive
        val current = pendingUpload
        if (current != null && current.recordingId == recordId) {
            // Case order matters. A cancelled, failed or already attached upload is replaced. One
            // whose connection is not ready yet is kept. Otherwise the result of the keepalive
            // call decides, and on failure the upload is failed and then replaced.
            val usable = synchronized(current) {
                when {
                    current.cancelled || current.error != null -> false
                    current.attached -> false
                    !current.connectionReady -> true
                    current.webSocket?.g(
                        JsonHelpers.jsonObjectOf("type" to "keepalive").toString()
                    ) == true -> true
                    else -> {
                        current.fail(IOException("Recording upload keepalive failed"))
                        false
                    }
                }
            }
            if (usable) return
        }
        // Reached when there is no pending upload, the id differs, or the existing one is
        // unusable. The old one is cancelled before the new one is created.
        pendingUpload?.cancel()
        pendingUpload = RecordingUpload(graph.syncManager, uploader, recordId)
    }

    suspend fun writeAudioFile(
        sequence: Session,
        body: k_2,
        sendCommand: (ByteArray) -> Unit
    ): x_2 {
        val savedGeneration = generation
        val recordId = JsonHelpers.requireString("recordId", body)
        currentRecordId = recordId
        activeUpload?.cancel()
        val rawTraceId = JsonHelpers.getStringOrDefault(body, "traceId", "")
        // Without a traceId, a fresh UUID is used, so a prepared pending upload cannot match and a
        // new one is created.
        val uploadRecordingId = rawTraceId.ifBlank { UUID.randomUUID().toString() }
        val pending = pendingUpload
        // Cleared before the decision so a pending upload is never handed to two recordings.
        pendingUpload = null
        val upload = if (pending?.recordingId == uploadRecordingId && pending.attach()) {
            pending
        } else {
            pending?.cancel()
            RecordingUpload(graph.syncManager, uploader, uploadRecordingId).also { it.attach() }
        }
        activeUpload = upload
        var tempFile: File? = null
        try {
            // upload::append lets audio reach the upload while recording is still running. The
            // returned recording supplies bytes and durationMs.
            val recording = fileWriter.start(
                recordId,
                rawTraceId,
                upload.maxDurationMs,
                upload::append,
                sendCommand
            )
            graph.settings.ensureActive(sequence)
            // Abort if the recording was reset or replaced while suspended
            if (generation != savedGeneration || currentRecordId != recordId) {
                throw IllegalStateException("Recording changed")
            }
            val trace = rawTraceId.ifBlank { null }?.let { TimingTrace(it, "app_file") }
            trace?.logStage("file_write_start")
            val recordKey = UUID.randomUUID().toString()
            val file = withContext(Dispatchers.IO) {
                // tempFile is set before writeBytes, so a failed write still lets the catch block
                // delete the partial file.
                File.createTempFile("recording-$recordKey", null).also { tempFile = it }.apply { writeBytes(recording.bytes) }
            }
            trace?.logStage("file_write_complete", "audioBytes" to recording.bytes.size)
            graph.settings.ensureActive(sequence)
            if (generation != savedGeneration || currentRecordId != recordId) {
                throw IllegalStateException("Recording changed")
            }
            savedRecording?.file?.delete()
            savedRecording = SavedRecording(recordKey, file, recording.durationMs)
            return JsonHelpers.jsonObjectOf(
                "recordKey" to recordKey,
                "bytes" to recording.bytes.size,
                "durationMs" to recording.durationMs
            )
        } catch (error: Exception) {
            upload.cancel()
            // If the failure comes after savedRecording already points at this file, the file is
            // kept.
            if (savedRecording?.file !== tempFile) tempFile?.delete()
            // A later writeAudioFile may have replaced activeUpload, and that newer upload must
            // not be cleared.
            if (activeUpload === upload) activeUpload = null
            throw error
        }
    }

    suspend fun uploadRecording(sequence: Session, body: k_2): x_2 {
        val recording = requireNotNull(savedRecording)
        // A missing or mismatched recordKey fails with IllegalStateException before any file is
        // read.
        check(JsonHelpers.getStringOrDefault(body, "recordKey", "") == recording.key)
        val savedGeneration = generation
        // May be null, for example after an earlier uploadRecording cleared it. It is passed to
        // uploadAudio as is.
        val upload = activeUpload
        val outerTraceId = JsonHelpers.getStringOrDefault(body, "traceId", "").ifBlank { null }
        val trace = outerTraceId?.let { TimingTrace(it, "app_native") }
        try {
            trace?.logStage("file_read_start")
            val audio = withContext(Dispatchers.IO) { recording.file.readBytes() }
            trace?.logStage("file_read_complete", "audioBytes" to audio.size)
            val assessment = graph.syncManager.uploadAudio(
                path = JsonHelpers.getStringOrDefault(body, "path", ""),
                audio = audio,
                clientText = JsonHelpers.getStringOrDefault(body, "text", ""),
                recordingId = recording.key,
                traceId = outerTraceId,
                upload = upload,
                sequence = sequence
            )
            trace?.logStage("upload_complete")
            graph.settings.ensureActive(sequence)
            // The identity check also catches a newer writeAudioFile that replaced savedRecording
            // during the upload.
            if (generation != savedGeneration || savedRecording !== recording) {
                throw IllegalStateException("Recording changed")
            }
            return JsonHelpers.jsonObjectOf(
                "assessment" to assessment,
                "bytes" to audio.size,
                "recordKey" to recording.key,
                "durationMs" to recording.durationMs
            )
        } finally {
            // Runs on success and on failure, so each attached upload serves at most one
            // uploadRecording call.
            upload?.cancel()
            if (activeUpload === upload) activeUpload = null
        }
    }

    suspend fun trimRecording(body: k_2) {
        val recording = requireNotNull(savedRecording)
        check(JsonHelpers.getStringOrDefault(body, "recordKey", "") == recording.key)
        // A missing startMs or endMs is passed as 0.
        graph.sessionManager.trim(recording.file, JsonHelpers.getLong(body, "startMs", 0), JsonHelpers.getLong(body, "endMs", 0))
    }

    fun clearUploadSession(recordId: String?) {
        // A pending upload for a different id is left untouched.
        pendingUpload?.takeIf { it.recordingId == recordId }?.let {
            it.cancel()
            pendingUpload = null
        }
    }
}
