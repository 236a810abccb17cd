package support

import app.diagnostics.DiagnosticLog2

/** The JS side's runtime and update id as the diagnostics recorder keeps them, and its log line. */
object DiagnosticContext {
    var runtime: String
        get() = DiagnosticLog2.runtime
        set(value) { DiagnosticLog2.runtime = value }

    var updateId: String
        get() = DiagnosticLog2.updateId
        set(value) { DiagnosticLog2.updateId = value }

    fun log(line: String) {
        DiagnosticLog2.log(line)
    }
}
