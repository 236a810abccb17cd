package app.bridge

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.util.AtomicFile
import app.bootstrap.AppContainer
import app.diagnostics.RuntimePolicy
import app.http.call.ApiException
import app.http.call.JsonHelpers
import app.http.call.MediaRangeDataSource
import app.media.SpeechController
import app.storage.Session
import com.welrania.app.core.offline.OfflineWorker
import com.welrania.app.feature.learning.LearningCallback
import com.welrania.app.feature.learning.LearningTripleFunction
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

class OfflineStore(val container: AppContainer) {
    val context: Context = container.context
    val analytics: RuntimePolicy = RuntimePolicy.getInstance(context)
    val cacheDir: File = File(context.filesDir, "offline").apply { mkdirs() }
    val locks = ConcurrentHashMap<String, Any>()
    val activeDownloads = ConcurrentHashMap<String, dl.i_2>()
    val lockProvider = Mutex()
    val clockProvider = Mutex()
    val activeAssets = ConcurrentHashMap<String, String>()
    val assetLocks = Mutex()
    val dispatcher: SpeechController = SpeechController(context)
    @Volatile
    var activeTaskId: String? = null
    var taskStoppedListener: LearningCallback? = null
    var progressListener: LearningTripleFunction? = null
    var onTasksChanged: (() -> Unit)? = null
    val lazyStore = lazy { context.getSharedPreferences("offline-platform", Context.MODE_PRIVATE) }
    val activeSessions = ConcurrentHashMap<String, ActiveTask>()
    val transferStates = ConcurrentHashMap<String, Any>()
    /**
     * The device id is generated once and persisted; apply() writes asynchronously.
     */
    val deviceId: String = context.getSharedPreferences("offline-platform", Context.MODE_PRIVATE).let { preferences ->
        preferences.getString("device", null) ?: UUID.randomUUID().toString().also { preferences.edit().putString("device", it).apply() }
    }

    private suspend fun authorizeWithTimeout(session: Session, id: String): JsonElement {
        try {
            return withTimeout<JsonElement>(JsonHelpers.getLong(getOfflinePolicy(getCheckedRecord(session, id)), "authorizationTimeoutMs", 0L)) {
                getCheckedRecord(session, id)
            }
        } catch (exception: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, so it is rethrown as an I/O
            // timeout rather than looking like ordinary cancellation.
            throw SocketTimeoutException("Offline authorization timed out").apply { initCause(exception) }
        }
    }

    fun scheduleRetry(session: Session, id: String) {
        val duration = JsonHelpers.getLong(getCheckedRecord(session, id), "retryAt", 0L) - System.currentTimeMillis()
        val workManager = a5.t.F(context)
        val request = buildWorkRequest(session, id)
        // A retryAt in the past, or missing (0), schedules the work with no delay.
        request.u(if (duration >= 0L) duration else 0L)
        // Unique work per task, keyed by its id.
        workManager.f("offline:$id", 4, request.c())
    }

    private fun findFirstValue(request: MediaRangeDataSource, name: String): String? = request.requestHeaders.entries.firstOrNull {
        it.key.equals(name, ignoreCase = true)
    }?.value?.firstOrNull()

    private fun buildWorkRequest(session: Session, id: String): bl.c_2 {
        val builder = bl.c_2(OfflineWorker::class.java)
        val pairs = arrayOf<Pair<String, Any?>>("id" to id, "scope" to session.cacheKey())
        val dataBuilder = z4.x_2()
        for (pair in pairs) {
            dataBuilder.b(pair.first, pair.second)
        }
        (builder.m as i5.q_2).e = dataBuilder.a()
        // Requires a connected network.
        (builder.m as i5.q_2).j = z4.d_2(j5.g_2(null), 2, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
        builder.q()
        (builder.n as LinkedHashSet<String>).add("offline")
        return builder
    }

    private fun writeTransferRecord(id: String, data: JsonObject) = synchronized(getOrCreateLock(id)) {
        val directory = taskDirectory(id)
        check(directory.isDirectory)
        // On failure, failWrite discards the partial write and the previous transfer.json stays
        // intact.
        val file = AtomicFile(File(directory, "transfer.json"))
        val outputStream = file.startWrite()
        try {
            outputStream.write(data.toString().toByteArray(Charsets.UTF_8))
            file.finishWrite(outputStream)
        } catch (exception: Exception) {
            file.failWrite(outputStream)
            throw exception
        }
    }

    private fun downloadToFile(session: Session, id: String, runId: String, type: String, stream: InputStream, destination: File, offset: Long, contentLength: Long) {
        val intervalMillis = JsonHelpers.getLong(getOfflinePolicy(getCheckedRecord(session, id)), "progressIntervalMs", 0L)
        var downloadedLength = offset
        // Appends only when resuming, so earlier bytes stay in front; offset 0 truncates any stale
        // file.
        FileOutputStream(destination, offset > 0).use { output ->
            val buffer = ByteArray(65536)
            var count = 0L
            while (true) {
                // Checked before every read, so a stop, pause or session change ends the copy
                // within one 64 KiB buffer.
                ensureRunnable(session, id, runId)
                val bytesRead = stream.read(buffer)
                if (bytesRead < 0) break
                output.write(buffer, 0, bytesRead)
                downloadedLength += bytesRead.toLong()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Progress is reported only for video and audio types, at most once per
                // progressIntervalMs.
                if ((type == "video" || type.startsWith("video:") || type.startsWith("audio:")) && elapsedRealtime - count > intervalMillis) {
                    progressListener?.onProgress(id, downloadedLength, contentLength)
                    count = elapsedRealtime
                }
            }
            // Flushes to disk before the length check and the later rename into place.
            output.fd.sync()
        }
        // Fails when nothing was written, or when the length is known and the total differs. The
        // total includes the resumed offset: offset 1000, contentLength 5000 and 4000 bytes read
        // gives 5000 and passes.
        if (downloadedLength == 0L || contentLength > 0 && downloadedLength != contentLength) {
            throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
        }
    }

    fun ensureRunnable(session: Session, id: String, runId: String) {
        container.settings.validateSession(session)
        val activeTask = activeSessions[id]
        // A different runId means a newer or older run owns the task, so this one must stop.
        if (activeTask == null || activeTask.runId != runId || activeTask.stopped || activeTask.cacheKey != session.cacheKey()) {
            throw ApiException(0, "OFFLINE_PAUSED", "offline_paused")
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Network checks are throttled to networkCheckMs. lastNetworkCheck moves only after a
        // success, so a failed check repeats on the next call.
        if (elapsedRealtime - activeTask.lastNetworkCheck >= JsonHelpers.getLong(activeTask.policy, "networkCheckMs", 0L)) {
            if (!isNetworkAvailable()) {
                throw ApiException(0, "OFFLINE_WAITING_NETWORK", "offline_waiting_network")
            }
            activeTask.lastNetworkCheck = elapsedRealtime
        }
        val retryAt = activeTask.retryAt - System.currentTimeMillis()
        if (retryAt > 0L) {
            // Rounds up to whole seconds: 1 ms gives 1, 1000 ms gives 1, 1001 ms gives 2.
            val seconds = (retryAt + 999) / 1000
            throw ApiException(429, "RATE_LIMITED", "error_rate_limit", JsonHelpers.jsonObjectOf("retryAfterSeconds" to seconds))
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val systemService = (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
        // No active network, or no capabilities for it, counts as offline.
        return (systemService.getNetworkCapabilities(systemService.activeNetwork) ?: return false)
            .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun registerTask(session: Session, id: String, runId: String) {
        val checkedRecord = getCheckedRecord(session, id)
        if (JsonHelpers.getBoolean("paused", checkedRecord)) {
            throw ApiException(0, "OFFLINE_PAUSED", "offline_paused")
        }
        val policy = getOfflinePolicy(checkedRecord)
        if (JsonHelpers.getElement("runtimePolicy", checkedRecord) == JsonNull) {
            // The policy is stored into the record once, on first registration.
            writeTransferRecord(id, JsonObject(checkedRecord + ("runtimePolicy" to policy)))
        }
        // retryAt is read once here; later changes to the record don't reach this task.
        activeSessions[id] = ActiveTask(JsonHelpers.getLong(checkedRecord, "retryAt", 0L), runId, session.cacheKey(), policy)
        onTasksChanged?.invoke()
    }

    fun stopTask(id: String, runId: String?) {
        val activeTask = activeSessions[id] ?: return
        // remove(id, activeTask) succeeds only if this same instance is still mapped. A task
        // re-registered meanwhile is left alone, and only one caller cancels and notifies.
        if (runId != null && activeTask.runId != runId || !activeSessions.remove(id, activeTask)) {
            return
        }
        cancelTask(id, activeTask)
        taskStoppedListener?.notifyTaskStopped(id, activeTask.runId)
        onTasksChanged?.invoke()
    }

    private fun cancelTask(id: String, task: ActiveTask) {
        task.stopped = true
        task.jobs.forEach { it.cancel(CancellationException("Offline task stopped")) }
        if (activeTaskId == id) {
            dispatcher.stop()
        }
        activeDownloads.entries.filter { it.key.startsWith("$id:") }.forEach { entry ->
            if (activeDownloads.remove(entry.key, entry.value)) {
                entry.value.cancel()
            }
        }
    }

    private suspend fun <T> withTaskLock(
        session: Session, id: String, runId: String, block: suspend () -> T
    ): T {
        // A blank runId runs the block with no job tracking and no runnable checks.
        if (runId.isBlank()) {
            return block()
        }
        val activeTask = activeSessions[id] ?: throw CancellationException("Offline task stopped")
        val job = coroutineContext.job
        // Registered so cancelTask can cancel this job; removed in finally whatever the outcome.
        activeTask.jobs.add(job)
        return try {
            ensureRunnable(session, id, runId)
            block()
        } finally {
            activeTask.jobs.remove(job)
        }
    }

    private suspend fun completeDownload(session: Session, id: String, runId: String, assetKey: String, tempFile: File, targetFile: File): JsonObject {
        val lock = getOrCreateLock(id)
        lock.lock()
        try {
            ensureRunnable(session, id, runId)
            // Throws IllegalStateException if the temp file is empty or the rename fails; the
            // record is then left unchanged.
            check(tempFile.length() > 0L && tempFile.renameTo(targetFile))
            val checkedRecord: JsonObject = getCheckedRecord(session, id)
            val assets = JsonObject(
                JsonHelpers.toJsonObject(JsonHelpers.getElement("assets", checkedRecord)) + (assetKey to JsonHelpers.jsonObjectOf(
                    "file" to targetFile.name, "bytes" to targetFile.length()
                ))
            )
            writeTransferRecord(id, JsonObject(checkedRecord + ("assets" to assets)))
            // The per-asset transfer state is removed only after the record lists the finished
            // asset.
            File(taskDirectory(id), "${sha256Hex(assetKey)}.transfer.json").delete()
            return JsonHelpers.jsonObjectOf(
                "uri" to Uri.fromFile(targetFile).toString(), "bytes" to targetFile.length()
            )
        } finally {
            lock.unlock()
        }
    }

    private fun requireCacheKey(session: Session, value: JsonElement): String {
        val string = JsonHelpers.getString("cacheKey", value)
        // Only word: or speech: keys scoped to the current session's cacheKey are accepted.
        require(string.startsWith("word:" + session.cacheKey() + ":") || string.startsWith("speech:" + session.cacheKey() + ":"))
        return string
    }

    private fun taskDirectory(id: String): File {
        // id must be exactly 64 lowercase hex characters, so it can never contain a path separator
        // or "..".
        require(Regex("[0-9a-f]{64}").matches(id))
        return File(cacheDir, id)
    }

    private fun sha256Hex(value: String): String = MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { number: Byte -> "%02x".format(number) }

    private fun parseRetryAfter(value: String?): Long {
        // Numeric values are seconds, with negatives clamped to 0. Otherwise an RFC 1123 date is
        // taken as seconds from now. Past, null or unparseable values give 0.
        value?.toLongOrNull()?.let { return if (it < 0L) 0L else it }
        return runCatching {
            ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli().minus(System.currentTimeMillis()).div(1000).let {
                if (it < 0L) 0L else it
            }
        }.getOrDefault(0L)
    }
}
