package app.http.call

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The recording upload's coroutine body the socket listener launches (kind 2): the upload timeout,
 * started again each time the server reports the connection alive; when it runs out, the upload
 * fails.
 */
internal class OutboxRecord(
    private val upload: RecordingUpload,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(JsonHelpers.getLong(upload.recording, "uploadTimeoutMs", 0L))
        upload.fail(IOException("Recording upload timed out"))
    }
}
