/*
 * Drives a recording upload over a WebSocket by reacting to server events and updating the shared
 * RecordingUpload session. On open it sends a start message carrying the config's id and token. A
 * "ready" reply marks the connection ready, flushes buffered chunks and completes the session
 * queue with the recording id. An "alive" reply restarts the upload job when not attached, and an
 * "uploaded" reply checks the byte count and stops the job. Any other type, a parse error, an
 * unexpected close or a transport failure goes to the session's fail method.
 */
package app.http.call;

import coroutines.CoroutineScopes;

import java.io.IOException;

import kotlinx.serialization.json.JsonObject;

import kotlin.Pair;

import net.Response;
import net.WebSocket;
import net.WebSocketListener;

import ws.RealWebSocket;

/**
 * WebSocket listener for a recording-upload connection.
 *
 * <p>The session ({@link RecordingUpload}) is the monitor object: the open, message and closing
 * callbacks take its lock before reading or changing upload state.
 */
public final class RecordingUploadListener extends WebSocketListener {

    public final RecordingUpload session;
    /**
     * Read for "id" and "token" when the socket opens, and for "id" again when the "ready" event
     * arrives.
     */
    public final JsonObject uploadConfig;

    public RecordingUploadListener(RecordingUpload session, JsonObject uploadConfig) {
        this.session = session;
        this.uploadConfig = uploadConfig;
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        RecordingUpload s = session;

        synchronized (s) {
            // A session already cancelled or failed gets no start message; the socket is closed
            // with the normal-closure code 1000.
            if ((s.cancelled) || (s.error != null)) {
                ((RealWebSocket) webSocket).close(1_000, null);
                return;
            }

            s.logger.logStage("socket_open");
            // A missing id or token falls back to the empty default, so the start message always
            // carries both keys.
            String recordingId = JsonHelpers.getStringOrDefault(uploadConfig, "id", "");
            String uploadToken = JsonHelpers.getStringOrDefault(uploadConfig, "token", "");

            JsonObject jsonObject = JsonHelpers.jsonObjectOf(
                new Pair("type", "start"),
                new Pair("id", recordingId),
                new Pair("token", uploadToken)
            );

            String authMessage = jsonObject.toString();

            ((RealWebSocket) webSocket).send(authMessage);
            s.logger.logStage("socket_auth_sent");
        }
    }

    @Override
    public final void onMessage(WebSocket webSocket, String message) {
        RecordingUpload s = session;
        JsonObject recordingUploadConfig = this.uploadConfig;

        synchronized (s) {
            // Messages arriving after cancellation or failure are dropped without being parsed.
            if ((s.cancelled) || (s.error != null)) {
                return;
            }

            try {
                // A payload that is not a JSON object makes this cast throw, and the catch below
                // reports it as an invalid response.
                JsonObject messageJson = (JsonObject) JsonHelpers.defaultJson.parseToJsonElement(message);
                String eventType = JsonHelpers.getStringOrDefault(messageJson, "type", "");

                switch (eventType) {
                    case "ready" -> {
                        s.connectionReady = true;
                        s.logger.logStage("stream_ready", new Pair("bufferedBytes", s.totalBytes));
                        s.flushChunks();

                        // Unlike the lenient lookup on open, this requires the id; any exception
                        // it raises is caught below and becomes the invalid-response failure.
                        String id = JsonHelpers.requireString("id", recordingUploadConfig);
                        s.queue.complete(id);
                    }

                    case "alive" -> {
                        // Only when the session is not attached is the current upload job
                        // cancelled and replaced by a new one launched in the session scope.
                        if (!s.attached) {
                            s.uploadJob.cancel(null);

                            s.uploadJob = CoroutineScopes.launch(s.scope, null, null, new OutboxRecord(s, null, 2), 3);
                        }
                    }

                    case "uploaded" -> {
                        // The server must confirm exactly the bytes sent once the upload has ended.
                        long byteCount = JsonHelpers.getLong(messageJson, "bytes", 0L);
                        // With ended set and 4096 bytes sent, a reply of 4096 passes; a reply of
                        // 4000, or any reply before ended, throws and is reported through the
                        // catch.
                        if ((!s.ended) || (byteCount != s.totalBytes)) {
                            throw new IllegalStateException("Check failed.");
                        }

                        // onClosing reads this flag, so a close after a confirmed upload is not
                        // treated as an error.
                        s.failed = true;
                        s.uploadJob.cancel(null);

                        s.logger.logStage("stream_uploaded", new Pair("audioBytes", s.totalBytes));
                    }

                    default -> s.fail(new IOException("Recording upload rejected"));
                }
            } catch (Exception e) {
                // Every exception from the switch, including the byte-count check, ends here with
                // one message, and the original cause is not passed to fail.
                s.fail(new IOException("Invalid recording upload response"));
            }
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, String reason) {
        RecordingUpload s = session;

        ((RealWebSocket) webSocket).close(code, null);
        // The close is echoed before the lock is taken; the session then fails unless the upload
        // was confirmed or cancelled.
        synchronized (s) {
            if ((!s.failed) && (!s.cancelled)) {
                s.fail(new IOException("Recording upload connection closed"));
            }
        }
    }

    @Override
    public final void onFailure(RealWebSocket webSocket, Exception t) {
        // Transport failures hand the original exception to fail without taking the session lock
        // here.
        session.fail(t);
    }

}
