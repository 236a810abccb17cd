/*
 * Executes one exercise command sent over the React Native bridge and settles its promise with a
 * string result. Every command first checks that the caller's epoch matches the current runtime
 * session. "open" then stores the exercise identity and epoch on the shared module, and every
 * later command must carry that same identity. Commands that suspend on recording work check the
 * identity again afterwards, so a result is not delivered after the exercise changed. Any
 * exception, including a failed check, is logged and turned into an EXERCISE_FAILED rejection.
 */
package com.welrania.app.feature.learning

import app.api.JsonUtils
import app.diagnostics.DiagnosticLog
import com.facebook.react.bridge.Promise

internal class ExerciseCommandHandler(
    private val module: ExerciseModule,
    private val epoch: String,
    private val payload: String,
    private val command: String,
    private val promise: Promise,
) {
    suspend fun run() {
        try {
            val runtimeSession = module.graph.store.sessionProvider.currentSession()
            // A stale epoch fails here, for example "3" against a session epoch of 4, and the
            // caller gets a rejection instead of a result.
            check(epoch == runtimeSession.epoch.toString())
            val params = JsonUtils.prettyJson.parseToJsonElement(payload)
            // "open" is handled before the identity check because it is the command that sets the
            // identity.
            if (command == "open") {
                module.recordings.invalidate()
                module.graph.player.setRecording(false)
                // A payload without an identity stores an empty string, so later commands without
                // one still pass the check below.
                module.identity = JsonUtils.getJsonString(params, "identity", "")
                module.activeEpoch = epoch
                promise.resolve("null")
                return
            }
            // Every command other than "open" is rejected when its payload identity differs from
            // the one last opened.
            check(module.identity == JsonUtils.getJsonString(params, "identity", ""))
            when (command) {
                "prepareRecording" -> {
                    // Here traceId is read with the required accessor, whereas
                    // releasePreparedRecording falls back to an empty string.
                    module.recordings.ensureLiveUpload(JsonUtils.getRequiredString("traceId", params))
                    promise.resolve("null")
                }

                "stopAudio" -> {
                    module.graph.player.setRecording(false)
                    module.graph.player.release()
                    promise.resolve("null")
                }

                "record" -> {
                    // As in "stopAudio", playback is stopped and released before the recorder
                    // takes over the audio.
                    module.graph.player.setRecording(false)
                    module.graph.player.release()
                    // The identity is captured before the suspending start so that the check after
                    // it can detect an "open" that arrived in the meantime.
                    val identity = module.identity
                    val recordId = JsonUtils.getRequiredString("recordId", params)
                    val prepared = module.recordings.startRecording(
                        runtimeSession, params,
                        // The recorder reports its input level; kind 0 emits it as ExerciseModule's recordingLevel.
                        @Suppress("UNCHECKED_CAST") (RecordingCallback(module, epoch, identity, recordId, 0) as (Any?) -> Unit),
                    )
                    // Only "record" and "evaluate" release the runtime session after using it.
                    module.graph.store.release(runtimeSession)
                    // A mismatch rejects the promise even though a recording was already prepared.
                    check(module.identity == identity)
                    promise.resolve(prepared.toString())
                }

                "releasePreparedRecording" -> {
                    module.recordings.closeLiveUpload(JsonUtils.getJsonString(params, "traceId", ""))
                    promise.resolve("null")
                }

                "stopRecording" -> {
                    module.recordings.handleControl(params)
                    promise.resolve("null")
                }

                "evaluate" -> {
                    val uploaded = module.recordings.uploadRecording(runtimeSession, params)
                    module.graph.store.release(runtimeSession)
                    // Unlike "record", this compares against the payload's identity instead of a
                    // value captured before the upload.
                    check(module.identity == JsonUtils.getJsonString(params, "identity", ""))
                    promise.resolve(uploaded.toString())
                }

                "replayRecording" -> {
                    // An empty replayId passes no callback, so no clip event is emitted.
                    val clipEventId = JsonUtils.getJsonString(params, "replayId", "")
                    val identity = module.identity
                    module.recordings.exportClip(
                        params, if (clipEventId.isEmpty()) null else
                            object : (String) -> Unit {
                                override fun invoke(clipPath: String) {
                                    // Ignore clips that finish after the exercise identity changed.
                                    if (module.identity != identity) {
                                        return
                                    }
                                    module.onReplayClip(epoch, clipEventId, clipPath)
                                }
                            }
                    )
                    promise.resolve("null")
                }

                "seek" -> promise.resolve("null")

                "close" -> {
                    module.recordings.invalidate()
                    promise.resolve("null")
                }

                else -> throw IllegalStateException("Unknown exercise command")
            }
        } catch (e: Exception) {
            // Failures from checks, JSON parsing and the recording calls all end up here.
            DiagnosticLog.logBridgeFailure("exercise", command, e)
            rejectWithError(module.context, promise, e, epoch, "EXERCISE_FAILED")
        }
    }
}
