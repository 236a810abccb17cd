package app.recorder

import app.measurement.PronunciationTimer
import app.media.Recording
import app.media.RecordingWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The body startRecording runs on the IO dispatcher: RecordingWriter's microphone label records
 * 16 kHz mono PCM while sessionId stays this key, hands each chunk to onChunk and each level to
 * onLevel, and returns the WAV as a Recording.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ScreenRecorder.appendToRecording(
    key: String,
    maxDuration: Long,
    onChunk: (ByteArray) -> Any?,
    onLevel: (Float) -> Unit,
    trace: PronunciationTimer?,
): Recording =
    coroutineScope(
        RecordingWriter(this, key, maxDuration, onChunk, onLevel, trace, null) as suspend CoroutineScope.() -> Recording,
    )
