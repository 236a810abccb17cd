package app.bridge

import android.content.Context
import android.util.AtomicFile
import app.bootstrap.AppContainer
import app.diagnostics.RuntimePolicy
import app.http.call.ApiException
import app.http.call.JsonHelpers
import app.storage.Session
import app.storage.SyncConfig
import app.storage.computeBackoffDelay
import app.storage.isRetryableStatus
import app.tasks.TaskDispatcher
import com.welrania.app.feature.learning.LessonListener
import com.welrania.app.feature.learning.LessonObserver
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class OfflineStore(
  val container: AppContainer,
  val context: Context,
  val runtimePolicy: RuntimePolicy,
  val storageRoot: String,
) {
  var lessonListener: LessonListener? = null
  var lessonObserver: LessonObserver? = null
  var taskDispatcher: TaskDispatcher? = null
  val taskLocks = ConcurrentHashMap<String, Any>()
  val lock = Mutex()
  val transferCache = ConcurrentHashMap<String, Any>()

  fun readTransferRecord(taskId: String): JsonObject {
    synchronized(getOrCreateLock(taskId)) {
      val file = File(taskDirectory(taskId), "transfer.json")
      val bytes = try {
        AtomicFile(file).readFully()
      } catch (e: FileNotFoundException) {
        // A missing record is reported as a 404 instead of an I/O error.
        throw ApiException(404, "OFFLINE_MISSING", "offline_missing")
      }
      return JsonHelpers.json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject
    }
  }

  suspend fun resumePendingTransfers(session: Session, taskId: String, runId: String) {
    // A missing directory gives null here, which means nothing to resume.
    val pending = taskDirectory(taskId).listFiles()
      ?.filter { it.name.endsWith(".transfer.json") }
      ?: emptyList()
    for (file in pending) {
      // Checked before every file, so a stop between transfers ends the resume early.
      ensureRunnable(session, taskId, runId)
      val element = JsonHelpers.json.parseToJsonElement(String(AtomicFile(file).readFully(), Charsets.UTF_8))
      try {
        val record = JsonHelpers.asObject(element)
        // Each pending record is resolved with the current runId added to it.
        resolveAsset(session, taskId, JsonObject(record + ("runId" to JsonPrimitive(runId))))
      } catch (e: CancellationException) {
        throw e
      } catch (e: ApiException) {
        val policy = JsonHelpers.child("retry", JsonHelpers.child("policy", getCheckedRecord(session, taskId)))
          ?.takeUnless { it == JsonNull }
          ?: SyncConfig.defaultRetryPolicy
        // Retryable failures abort the resume, except failed downloads which are discarded
        if (isRetryableStatus(e.status, policy) && e.code != "OFFLINE_DOWNLOAD_FAILED") {
          throw e
        }
        // Non-retryable failures remove the pending file, so later resumes skip it.
        AtomicFile(file).delete()
      }
    }
  }

  suspend fun handleTransferFailure(session: Session, taskId: String, error: Exception) {
    getOrCreateLock(taskId).withLock {
      val record = getCheckedRecord(session, taskId)
      if (JsonHelpers.getBoolean("paused", record)) return
      val policy = JsonHelpers.child("retry", JsonHelpers.child("policy", record))
        ?.takeUnless { it == JsonNull }
        ?: SyncConfig.defaultRetryPolicy
      // A missing transferAttempt counts as 0, so the first failure is attempt 1 and each later
      // failure adds one.
      val attempt = JsonHelpers.getLong(record, "transferAttempt", 0L).toInt() + 1
      // Only an ApiException can carry a server retryAfterSeconds hint; other errors pass 0.
      val retryAfterSeconds = (error as? ApiException)?.details
        ?.let { JsonHelpers.getLong(it, "retryAfterSeconds", 0L) }
        ?: 0L
      val delaySeconds = computeBackoffDelay(policy, attempt, retryAfterSeconds)
      val updated = record + mapOf(
        "transferAttempt" to JsonPrimitive(attempt),
        "retryAt" to JsonPrimitive(delaySeconds * 1000 + System.currentTimeMillis()),
      )
      writeTransferRecord(taskId, JsonObject(updated))
    }
    // A paused record returns from inside the lock, so it also skips the retry scheduling.
    scheduleRetry(session, taskId)
  }
}
