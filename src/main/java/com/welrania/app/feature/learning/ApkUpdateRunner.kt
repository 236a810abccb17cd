package com.welrania.app.feature.learning

import com.facebook.react.bridge.Promise
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.sync.withLock

/**
 * Runs an APK update operation under the module's mutex and settles the promise with its result.
 */
class ApkUpdateRunner(
    private val promise: Promise,
    private val module: AppUpdateModule,
    private val operation: String,
    private val action: suspend () -> Any,
) {
    suspend fun run() {
        try {
            // The module's mutex lets only one update operation run at a time. Other callers
            // suspend here until it is free.
            val result = module.mutex.withLock { action() }
            promise.resolve(result.toString())
        } catch (error: Exception) {
            DiagnosticLog.logError("apk_update", operation, error, null, null)
            promise.reject("APK_UPDATE_FAILED", error.message, error)
        }
    }
}
