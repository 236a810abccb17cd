/*
 * Serializes update operations through the module mutex, then resolves the promise with the
 * result's JSON text, or logs the exception and rejects with APK_UPDATE_FAILED.
 */
package com.welrania.app.feature.learning

import com.facebook.react.bridge.Promise
import com.google.gson.JsonElement
import app.diagnostics.DiagnosticLog
import kotlinx.coroutines.sync.withLock

suspend fun apkUpdatePromise(module: AppUpdateModule, promise: Promise, operationName: String, block: suspend () -> JsonElement) {
  try {
    val result = module.mutex.withLock { block() }
    promise.resolve(result.toString())
  } catch (e: Exception) {
    DiagnosticLog.logError("apk_update", operationName, e)
    promise.reject("APK_UPDATE_FAILED", e.message, e)
  }
}
