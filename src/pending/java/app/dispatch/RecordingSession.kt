/*
 * Runs one audio recording at a time: start claims the session by setting recordingId, runs a
 * RecordAudioJob on the IO dispatcher with an optional TimingTrace, then clears its own state when
 * the job returns or throws; stop can release the claim early.
 */
package app.dispatch

import app.diagnostics.TimingTrace
import app.media.RecordAudioJob
import app.tasks.StopSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

internal class RecordingSession {
    private val level = MutableStateFlow(0f)

    @Volatile
    var recordingId: String? = null
        private set

    @Volatile
    private var analytics: TimingTrace? = null

    suspend fun start(
        recordingId: String,
        requestId: String,
        maxDurationMs: Long,
        stopped: StopSignal,
        onSample: (AudioLoudnessChunk) -> Unit,
    ): Any? {
        // Throws IllegalStateException while an earlier recording still holds the session.
        check(this.recordingId == null) { "录音尚未结束" }
        this.recordingId = recordingId
        val normalizedRequestId = requestId.takeIf { !it.isBlank() }
        // A blank requestId, such as "  ", gives no trace, so every logStage call is skipped.
        val activeTrace = normalizedRequestId?.let { TimingTrace(it, "app_recorder") }
        analytics = activeTrace
        activeTrace?.logStage("recording_started")
        return try {
            withContext(Dispatchers.IO) {
                RecordAudioJob(
                    requestId = recordingId,
                    maxDurationMs = maxDurationMs,
                    stopped = stopped,
                    onSample = onSample,
                    trace = activeTrace,
                ).run()
            }
        } finally {
            // Only clear state that still belongs to this recording.
            if (this.recordingId == recordingId) {
                this.recordingId = null
            }
            // Identity check, so a trace installed by a later start is kept.
            if (analytics === activeTrace) {
                analytics = null
            }
        }
    }

    fun stop(recordingId: String?) {
        // A null id stops whatever is recording, while a non-matching id is ignored.
        if (recordingId != null && recordingId != this.recordingId) return
        if (this.recordingId != null) {
            analytics?.logStage("stop_received")
        }
        // Only the id is cleared, which lets a new start pass its check; the running job is not
        // touched here.
        this.recordingId = null
    }
}
