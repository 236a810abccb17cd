/*
 * Extension functions on RecordingStream that open a recording upload. startUpload creates a
 * recording on the backend, then under the stream's lock stores its id and opens a socket to the
 * recording-stream endpoint. awaitUploadTimeout fails the stream after a configured delay.
 */
package app.api

import kotlinx.coroutines.delay
import java.io.IOException

suspend fun RecordingStream.startUpload() {
    try {
        api.contextHolder.prepare(client)
        analytics.logStage("upload_session_start")
        val session =
            api.sendRequest(
            "/api/practice/recordings",
            "POST",
            jsonObjectOf("format" to "pcm16"),
            recordingId = streamId,
            session = client
        )
        synchronized(this) {
            recordingId = getRequiredString("id", session)
            // If a cancel or an error arrived while the POST was in flight, the socket is never
            // opened.
            if (cancelled || error != null) {
                reportEnd()
                return@synchronized
            }
            api.contextHolder.prepare(client)
            analytics.logStage("upload_session_ready")
            analytics.logStage("socket_connect_start")
            val requestBuilder = u7.b_2(1)
            requestBuilder.D("${client.host.trimEnd('/')}/api/practice/recording-stream")
            socket = api.settings
                .c(
                requestBuilder.g(),
                UploadSocketListener(this , session)
            )
        }
    } catch (e: Throwable) {
        // Every throwable, cancellation included, is passed to fail.
        fail(e)
    }
}

suspend fun RecordingStream.awaitUploadTimeout() {
    // When the key is missing the delay is 0, so fail runs at once. Nothing here checks for a
    // finished upload; fail runs unless this coroutine is cancelled first.
    delay(recordingConfig.getJsonLong("uploadTimeoutMs", 0L))
    fail(IOException("Recording upload timed out"))
}
