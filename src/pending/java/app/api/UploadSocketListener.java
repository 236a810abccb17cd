/*
 * Socket listener that drives a RecordingStream upload through a small text protocol. When the
 * socket opens it sends a start message with the id and token from startPayload. It then handles
 * alive, ready and uploaded replies, and turns any other reply, unparsable text or an early close
 * into a failure on the stream. n, p and r hold the RecordingStream's lock while they run, and p
 * and r do no protocol work once the stream is cancelled or has an error.
 */
package app.api;

import app.measurement.PronunciationTimer;

import ap.a1_2;
import ap.u0_2;

import java.io.IOException;

import kotlin.Pair;

public final class UploadSocketListener extends ap.e_2 {
    public final RecordingStream upload;
    public final xo.k startPayload;

    public UploadSocketListener(RecordingStream recordingStream, xo.k jsonElement) {
        this.upload = recordingStream;
        this.startPayload = jsonElement;
    }

    @Override
    public final void n(a1_2 webSocket, int code, String reason) {
        jl.i_2.f("webSocket", webSocket);
        ((op.g_2) webSocket).b(code, null);
        RecordingStream recordingStream = this.upload;
        synchronized (recordingStream) {
            // A close after uploaded has set ended, or after a cancel, is normal; any other close
            // fails the stream.
            if (!recordingStream.ended && !recordingStream.cancelled) {
                recordingStream.fail(new IOException("Recording upload connection closed"));
            }
        }
    }

    @Override
    public final void o(op.g_2 socket, Exception exception) {
        this.upload.fail(exception);
    }

    @Override
    public final void p(a1_2 webSocket, String text) {
        jl.i_2.f("webSocket", webSocket);
        RecordingStream recordingStream = this.upload;
        xo.k jsonElement = this.startPayload;
        synchronized (recordingStream) {
            if (recordingStream.cancelled) {
                return;
            }
            if (recordingStream.error != null) {
                return;
            }
            try {
                // Errors from parsing or from the handlers below, including the check failure for
                // uploaded, are caught at the end and reported as Invalid recording upload
                // response.
                xo.k message = JsonUtils.getJsonPrinter().b(text);
                String type = JsonUtils.getJsonString(message, "type", "");
                // The switch is on the string's hash code, so each case rechecks equals, and a
                // different text with the same hash goes to the rejection branch.
                switch (type.hashCode()) {
                    case 92903629:
                        if (!type.equals("alive")) {
                            recordingStream.fail(new IOException("Recording upload rejected"));
                            break;
                        } else if (!recordingStream.assessmentAttached) {
                            recordingStream.uploadJob.m(null);
                            recordingStream.uploadJob = jo.a0_2.w(recordingStream.scope, null, null, new RecordingUploadTask(recordingStream, null, 2), 3);
                            break;
                        }
                        break;
                    case 108386723:
                        if (!type.equals("ready")) {
                            recordingStream.fail(new IOException("Recording upload rejected"));
                            break;
                        } else {
                            // ready marks the connection ready, stores liveAssessment (false when
                            // missing), logs the buffered bytes, flushes queued audio and then
                            // passes the id from startPayload to job.N; a missing id throws and
                            // fails the stream.
                            recordingStream.connectionReady = true;
                            recordingStream.assessmentRequired = JsonUtils.getJsonBoolean("liveAssessment", message);
                            PronunciationTimer pronunciationTimer = recordingStream.analytics;
                            Pair[] pairArr = {new Pair("bufferedBytes", recordingStream.bytesQueued)};
                            pronunciationTimer.logStage("stream_ready", pairArr);
                            recordingStream.flush();
                            recordingStream.job.N(JsonUtils.getRequiredString("id", jsonElement));
                            break;
                        }
                    case 1563991648:
                        if (!type.equals("uploaded")) {
                            recordingStream.fail(new IOException("Recording upload rejected"));
                            break;
                        } else if (!recordingStream.endSent || JsonUtils.getJsonLong(message, "bytes", 0L) != recordingStream.bytesQueued) {
                            throw new IllegalStateException("Check failed.");
                        } else {
                            // Setting ended lets a later close in n pass without a failure.
                            recordingStream.ended = true;
                            recordingStream.uploadJob.m(null);
                            PronunciationTimer pronunciationTimer2 = recordingStream.analytics;
                            Pair[] pairArr2 = {new Pair("audioBytes", recordingStream.bytesQueued)};
                            pronunciationTimer2.logStage("stream_uploaded", pairArr2);
                            break;
                        }
                    default:
                        recordingStream.fail(new IOException("Recording upload rejected"));
                        break;
                }
            } catch (Exception exception) {
                recordingStream.fail(new IOException("Invalid recording upload response"));
            }
        }
    }

    @Override
    public final void r(a1_2 webSocket, u0_2 response) {
        RecordingStream recordingStream = this.upload;
        xo.k jsonElement = this.startPayload;
        synchronized (recordingStream) {
            // A cancelled or failed stream gets b(1000, null) on the socket instead of a start
            // message.
            if (recordingStream.cancelled) {
                ((op.g_2) webSocket).b(1000, null);
            } else if (recordingStream.error != null) {
                ((op.g_2) webSocket).b(1000, null);
            } else {
                recordingStream.analytics.logStage("socket_open");
                // The start message has type start plus the id and token from startPayload, each
                // empty when missing, and is passed to g as text.
                Pair[] pairArr = {new Pair("type", "start"), new Pair("id", JsonUtils.getJsonString(jsonElement, "id", "")), new Pair("token", JsonUtils.getJsonString(jsonElement, "token", ""))};
                ((op.g_2) webSocket).g(JsonUtils.jsonObjectOf(pairArr).toString());
                recordingStream.analytics.logStage("socket_auth_sent");
            }
        }
    }
}
