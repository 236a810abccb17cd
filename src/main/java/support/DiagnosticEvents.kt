package support

import app.diagnostics.DiagnosticLog

/** Events JS (and AppModule's failed calls) hand to the diagnostics log, payload as text. */
object DiagnosticEvents {
    fun record(area: String, event: String, payload: String) {
        DiagnosticLog.logResponsePayload(area, event, payload)
    }
}
