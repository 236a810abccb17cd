/*
 * Holds two player coroutines. saveProgress passes position and duration from PlaybackState to
 * writeProgress; ordinary failures become a diagnostic entry and a "playerError" event.
 * watchUiStalls is a watchdog: it keeps posting a task to a Handler's thread, and whenever the
 * task waits longer than 2s it logs the thread's top stack frames and, later, the time it took to
 * recover. The watchdog stops when its scope is cancelled or when uptime passes
 * DiagnosticsLogger.watchUntil.
 */
package com.welrania.app.feature.learning

import android.os.Handler
import android.os.SystemClock
import app.diagnostics.DiagnosticLog
import app.diagnostics.DiagnosticLog2 as DiagnosticsLogger
import app.media.PlaybackState
import app.storage.Session
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal suspend fun PlayerModule.saveProgress(
    session: Session,
    json: JsonElement,
    playback: PlaybackState,
    playedMs: Long,
) {
    try {
        writeProgress(session, json, playback.position, playback.duration, playedMs)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        DiagnosticLog.error("youtube", "progress_write", error, null, null)
        // A null exception message is sent as an empty string.
        emit("playerError", JsonPrimitive(error.message.orEmpty()))
    }
}

internal suspend fun CoroutineScope.watchUiStalls(handler: Handler) {
    while (isActive && SystemClock.uptimeMillis() < DiagnosticsLogger.watchUntil) {
        val responded = CompletableDeferred<Unit>()
        // sample is the post time in uptime milliseconds and tags every log line of one stall.
        val sample = SystemClock.uptimeMillis()
        val ping = Runnable { responded.complete(Unit) }
        handler.post(ping)
        try {
            // The main thread counts as stalled when it does not run the posted task within 2s.
            val result = withTimeoutOrNull(2_000) { responded.await() }
            if (result == null) {
                DiagnosticsLogger.log(
                    "ui_stall sample=$sample elapsedMs=${SystemClock.uptimeMillis() - sample}",
                )
                // At most 24 frames are taken from the looper's thread while it is still stalled.
                handler.looper.thread.stackTrace
                    .take(24)
                    .forEach {
                        DiagnosticsLogger.log(
                            "ui_stall_frame sample=$sample " +
                                "${DiagnosticsLogger.sanitize(it.className)}." +
                                "${DiagnosticsLogger.sanitize(it.methodName)}:${it.lineNumber}",
                        )
                    }
                // This waits with no timeout until the ping finally runs, so a stall is never
                // sampled twice. If the ping was posted at 10000 and runs at 13500, ui_recovered
                // logs 3500.
                responded.await()
                DiagnosticsLogger.log(
                    "ui_recovered sample=$sample elapsedMs=${SystemClock.uptimeMillis() - sample}",
                )
            }
        } finally {
            // The ping is removed if the coroutine is cancelled before the thread runs it.
            handler.removeCallbacks(ping)
        }
        // Samples are spaced 1s apart, counted after each ping has completed.
        delay(1_000)
    }
}
