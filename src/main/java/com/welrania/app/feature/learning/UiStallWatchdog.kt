package com.welrania.app.feature.learning

import android.os.Handler
import android.os.SystemClock
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import app.media.PlaybackState
import app.storage.Session

/**
 * While the scope is active and until [DiagnosticLog.quietUntilMillis], posts a probe to [handler]
 * once a second. When a probe has not run within two seconds, the stack of the handler's thread is
 * logged, followed by the time until the probe finally ran.
 */
internal fun uiStallWatchdog(handler: Handler): suspend CoroutineScope.() -> Unit = {
    while (isActive && SystemClock.uptimeMillis() < DiagnosticLog.quietUntilMillis) {
        val probe = CompletableDeferred<Unit>()
        val sampledAt = SystemClock.uptimeMillis()
        val token = Runnable { probe.complete(Unit) }
        handler.post(token)
        try {
            // Null means the probe did not run on the handler's thread within 2000 ms.
            if (withTimeoutOrNull(2000) { probe.await() } == null) {
                val elapsed = SystemClock.uptimeMillis() - sampledAt
                DiagnosticLog.line("ui_stall sample=$sampledAt elapsedMs=$elapsed")
                // The stack is read before waiting, so it shows where the thread is still stuck.
                handler.looper.thread.stackTrace.forEach { frame ->
                    DiagnosticLog.line("ui_stall_frame sample=$sampledAt ${frame.className}.${frame.methodName}:${frame.lineNumber}")
                }
                // This waits without a limit, so only one stall is tracked at a time. If the probe
                // runs 5300 ms after sampling, ui_recovered logs elapsedMs=5300.
                probe.await()
                DiagnosticLog.line(
                    "ui_recovered sample=$sampledAt elapsedMs=${SystemClock.uptimeMillis() - sampledAt}"
                )
            }
        } finally {
            // Removing the token ensures a probe cancelled before it ran is not left queued on the
            // handler.
            handler.removeCallbacks(token)
        }

        // The second between probes starts after the previous probe finishes, so a stall stretches
        // the interval.
        delay(1000)
    }
}

/** Writes the progress of [state] for [session]; a failure is logged and emitted as a player error. */
internal suspend fun PlayerModule.writePlayerProgress(session: Session, details: JsonElement, state: PlaybackState, bufferedMs: Long) {
    // A failed write does not propagate. A null message is sent as an empty string.
    try {
        writeProgress(session, details, state.position, state.duration, bufferedMs)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        DiagnosticLog.error("youtube", "progress_write", error)
        emit("playerError", JsonPrimitive(error.message.orEmpty()))
    }
}
