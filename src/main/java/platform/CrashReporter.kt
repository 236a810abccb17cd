package platform

import app.diagnostics.DiagnosticLog2
import com.facebook.react.bridge.ReactApplicationContext

/** The exportDiagnostics command's view of the diagnostics recorder: a zip of the log, shared by URI. */
object CrashReporter {
    suspend fun export(context: ReactApplicationContext, runtime: String, updateId: String?): String =
        DiagnosticLog2.exportSnapshot(context, runtime, updateId)
}
