/*
 * Keeps offline copies of a task's assets in a per-task directory under filesDir/offline, next to
 * a JSON record (transfer.json) that holds the permit, the policy snapshot, the stored assets, the
 * pause flag and the retry state. A run must first be registered with registerTask. prepareTask
 * then runs it inside withTaskLock, and ensureRunnable is checked before each step and each
 * buffer. A run fetches and verifies the permit, replays pending per-asset requests, and downloads
 * every listed asset through OkHttp or a range data source into .part files, with stored
 * validators so a copy can resume. completeDownload renames each finished file into place and
 * records it. Failures raise transferAttempt and retryAt and enqueue work named "offline:<id>".
 * stopTask and pause cancel jobs and open calls, and each read-modify-write of a record holds that
 * task's Mutex.
 */
package app.bridge

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.util.AtomicFile
import app.bootstrap.AppContainer
import app.http.call.ApiException
import app.http.call.JsonHelpers
import app.http.call.MediaRangeDataSource
import app.storage.Session
import com.welrania.app.core.offline.OfflineWorker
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
import android.os.StatFs
import android.util.Base64
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import app.http.call.asJsonObject
import app.http.call.defaultJson
import app.http.call.getLong
import app.http.call.getObject
import app.http.call.getStringOrDefault
import app.http.call.jsonObjectOf
import app.http.call.requireString
import java.io.IOException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import zk.e0
import app.storage.SyncConfig
import app.storage.computeBackoffDelay
import app.storage.isRetryableStatus
import java.io.FileNotFoundException
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.jsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.Locale

/**
 * In-memory run state sits in concurrent maps keyed by task id, run id or "taskId:assetKey";
 * everything that must outlive the process is written to the task's record file.
 */
class OfflineStore(val container: AppContainer) {
    val context: Context = container.context
    val analytics = app.diagnostics.RuntimePolicyLoader.getInstance(context)
    /**
     * Holds one subdirectory per task, named by its 64-character lowercase hex id; mkdirs runs
     * once when the store is built.
     */
    val cacheDir: File = File(context.filesDir, "offline").apply { mkdirs() }
    /**
     * Coroutine mutexes from getOrCreateLock; keys are task ids for record updates and
     * "taskId:assetKey" for single assets, so both kinds share this map.
     */
    val locks = ConcurrentHashMap<String, Mutex>()
    /**
     * Open range-source calls keyed "taskId:assetKey", filled through logEvent and emptied by
     * downloadMedia's finally block or by cancelTask.
     */
    val activeDownloads = ConcurrentHashMap<String, dl.i_2>()
    val lockProvider = Mutex()
    val clockProvider = Mutex()
    val activeAssets = ConcurrentHashMap<String, String>()
    val assetLocks = Mutex()
    val dispatcher get() = container.player
    /**
     * cancelTask stops the player's speech only when this equals the stopped task's id; volatile
     * so a write from one thread is seen by others.
     */
    @Volatile
    var activeTaskId: String? = null
    var taskStoppedListener: TaskStoppedListener? = null
    var progressListener: ProgressListener? = null
    var onTasksChanged: (() -> Unit)? = null
    val lazyStore = lazy { context.getSharedPreferences("offline-platform", Context.MODE_PRIVATE) }
    /**
     * Runs currently allowed to work, by task id; ensureRunnable compares the caller's runId with
     * the entry here, so removing it fails every later check of that run.
     */
    val activeSessions = ConcurrentHashMap<String, ActiveTask>()
    val transferStates = ConcurrentHashMap<String, Any>()
    /**
     * Created on first use and stored in the preferences; verifyPermit requires each permit
     * payload's deviceId to equal it, so a permit issued for another device fails.
     */
    val deviceId: String = context.getSharedPreferences("offline-platform", Context.MODE_PRIVATE).let { preferences ->
        preferences.getString("device", null) ?: UUID.randomUUID().toString().also { preferences.edit().putString("device", it).apply() }
    }
    private val clientProvider: Lazy<e0> = lazy { e0(container.syncManager.httpClient) }
    var taskDispatcher: (() -> Unit)? = null
    var learningFeature: Any? = null
    var lessonListener: Any? = null
    var lessonObserver: Any? = null
    val taskLocks = ConcurrentHashMap<String, Any>()
    val lock = Mutex()
    val transferCache = ConcurrentHashMap<String, Any>()

    /**
     * Runs getCheckedRecord under the policy's authorizationTimeoutMs and turns a coroutine
     * timeout into a SocketTimeoutException.
     */
    private suspend fun authorizeWithTimeout(session: Session, id: String): JsonElement {
        try {
            return withTimeout<JsonElement>(JsonHelpers.getLong(getOfflinePolicy(getCheckedRecord(session, id)), "authorizationTimeoutMs", 0L)) {
                getCheckedRecord(session, id)
            }
        } catch (exception: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException; rethrown as is, code that
            // rethrows cancellations, as resumePendingTransfers does, would treat it like a stop
            // instead of a failure.
            throw SocketTimeoutException("Offline authorization timed out").apply { initCause(exception) }
        }
    }

    /**
     * The delay is the time left until the record's retryAt, clamped at zero: a retryAt 5000 ms
     * ahead gives 5000, and a past or missing retryAt gives 0.
     */
    fun scheduleRetry(session: Session, id: String) {
        val duration = JsonHelpers.getLong(getCheckedRecord(session, id), "retryAt", 0L) - System.currentTimeMillis()
        val workManager = a5.t.F(context)
        val request = buildWorkRequest(session, id)
        request.u(if (duration >= 0L) duration else 0L)
        // Unique work per task, keyed by its id.
        workManager.f("offline:$id", 4, request.c())
    }

    /**
     * Header names compare case-insensitively; only the first value of the first matching header
     * is returned, or null when none matches.
     */
    private fun findFirstValue(request: MediaRangeDataSource, name: String): String? = request.responseHeaders.entries.firstOrNull {
        it.key.equals(name, ignoreCase = true)
    }?.value?.firstOrNull()

    /**
     * The work's input carries the task id and the session's cacheKey under "scope"; the request
     * is also tagged "offline".
     */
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

    /**
     * Replaces the whole file through AtomicFile: bytes go to a new file that finishWrite renames
     * over transfer.json, and failWrite discards it, so a failed write leaves the previous record
     * readable. It synchronizes on the JVM monitor of the task's Mutex object, the same as
     * readTransferRecord, and does not take the Mutex itself.
     */
    private fun writeTransferRecord(id: String, data: JsonObject) = synchronized(getOrCreateLock(id)) {
        val directory = taskDirectory(id)
        // The task directory must already exist; this write never creates it, so an unknown task
        // fails here instead of making a new directory.
        check(directory.isDirectory)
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

    /**
     * Appends when offset is positive and truncates otherwise, and counts from offset so
     * downloadedLength ends as the file's total size.
     */
    private fun downloadToFile(session: Session, id: String, runId: String, type: String, stream: InputStream, destination: File, offset: Long, contentLength: Long) {
        val intervalMillis = JsonHelpers.getLong(getOfflinePolicy(getCheckedRecord(session, id)), "progressIntervalMs", 0L)
        var downloadedLength = offset
        FileOutputStream(destination, offset > 0).use { output ->
            val buffer = ByteArray(65536)
            var count = 0L
            while (true) {
                // Checked before every read, so a stop, a lost network or a rate limit ends the
                // copy within one 64 KiB buffer.
                ensureRunnable(session, id, runId)
                val bytesRead = stream.read(buffer)
                if (bytesRead < 0) break
                output.write(buffer, 0, bytesRead)
                downloadedLength += bytesRead.toLong()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Reports progress only for video and audio assets, at most once per
                // progressIntervalMs; count starts at 0, so the first report waits only until
                // elapsedRealtime passes the interval.
                if ((type == "video" || type.startsWith("video:") || type.startsWith("audio:")) && elapsedRealtime - count > intervalMillis) {
                    progressListener?.onProgress(id, downloadedLength, contentLength)
                    count = elapsedRealtime
                }
            }
            // Forces the bytes to storage before the size check and before completeDownload
            // renames the file.
            output.fd.sync()
        }
        // Fails on an empty result or, when the length is known, on any mismatch: offset 1000 plus
        // 4000 bytes read against contentLength 5000 passes, 4999 fails. A length passed as 0
        // skips the comparison.
        if (downloadedLength == 0L || contentLength > 0 && downloadedLength != contentLength) {
            throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
        }
    }

    /**
     * Applies four gates in order: the session is valid; this run is still registered, not stopped
     * and for the same cache key; the network is present; and no rate-limit window remains.
     */
    fun ensureRunnable(session: Session, id: String, runId: String) {
        container.settings.validateSession(session)
        val activeTask = activeSessions[id]
        if (activeTask == null || activeTask.runId != runId || activeTask.stopped || activeTask.cacheKey != session.cacheKey()) {
            throw ApiException(0, "OFFLINE_PAUSED", "offline_paused")
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The network is checked at most once per networkCheckMs; a missing value reads as 0, so
        // every call checks.
        if (elapsedRealtime - activeTask.lastNetworkCheck >= JsonHelpers.getLong(activeTask.policy, "networkCheckMs", 0L)) {
            if (!isNetworkAvailable()) {
                throw ApiException(0, "OFFLINE_WAITING_NETWORK", "offline_waiting_network")
            }
            // Only a successful check moves the timestamp, so after a failure the next call checks
            // the network again.
            activeTask.lastNetworkCheck = elapsedRealtime
        }
        val retryAt = activeTask.retryAt - System.currentTimeMillis()
        if (retryAt > 0L) {
            // Rounds the remaining milliseconds up to whole seconds: 1500 ms gives (1500 + 999) /
            // 1000 = 2, and 1 ms gives 1, so the value is never 0 while waiting.
            val seconds = (retryAt + 999) / 1000
            throw ApiException(429, "RATE_LIMITED", "error_rate_limit", JsonHelpers.jsonObjectOf("retryAfterSeconds" to seconds))
        }
    }

    /**
     * Returns false when there is no active network or no capabilities, and also when the network
     * lacks the internet capability.
     */
    private fun isNetworkAvailable(): Boolean {
        val systemService = (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
        return (systemService.getNetworkCapabilities(systemService.activeNetwork) ?: return false)
            .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Must run before withTaskLock or prepareTask for this run id, since those find the run only
     * through activeSessions; a paused record refuses the run.
     */
    fun registerTask(session: Session, id: String, runId: String) {
        val checkedRecord = getCheckedRecord(session, id)
        if (JsonHelpers.getBoolean("paused", checkedRecord)) {
            throw ApiException(0, "OFFLINE_PAUSED", "offline_paused")
        }
        val policy = getOfflinePolicy(checkedRecord)
        // The first registration snapshots the current policy into the record, so later runs keep
        // the same policy even if the global offline config changes.
        if (JsonHelpers.getElement("runtimePolicy", checkedRecord) == JsonNull) {
            writeTransferRecord(id, JsonObject(checkedRecord + ("runtimePolicy" to policy)))
        }
        // Carries the record's retryAt into memory, so ensureRunnable enforces the backoff window
        // that handleTransferFailure wrote.
        activeSessions[id] = ActiveTask(JsonHelpers.getLong(checkedRecord, "retryAt", 0L), runId, session.cacheKey(), policy)
        onTasksChanged?.invoke()
    }

    /**
     * A null runId stops whatever run is registered, and a given runId stops only that run.
     * remove(id, task) succeeds for one caller only, so the listener and onTasksChanged fire once
     * per run even under concurrent stops.
     */
    fun stopTask(id: String, runId: String?) {
        val activeTask = activeSessions[id] ?: return
        if (runId != null && activeTask.runId != runId || !activeSessions.remove(id, activeTask)) {
            return
        }
        cancelTask(id, activeTask)
        taskStoppedListener?.notifyTaskStopped(id, activeTask.runId)
        onTasksChanged?.invoke()
    }

    /**
     * Each step reaches a different kind of work: the stopped flag fails the next ensureRunnable,
     * job cancellation interrupts suspended code, and the two call maps cancel blocking network
     * reads that neither of the others reaches.
     */
    private fun cancelTask(id: String, task: ActiveTask) {
        task.stopped = true
        task.jobs.forEach { it.cancel(CancellationException("Offline task stopped")) }
        if (activeTaskId == id) {
            dispatcher.stopSpeech()
        }
        // Keys are "taskId:assetKey", so the "$id:" prefix picks only this task's calls; removing
        // before cancelling lets exactly one caller cancel each entry.
        activeDownloads.entries.filter { it.key.startsWith("$id:") }.forEach { entry ->
            if (activeDownloads.remove(entry.key, entry.value)) {
                entry.value.cancel()
            }
        }
        // The downloadAsset piece's OkHttp calls, found the same way while they still wait.
        activeCalls.entries.filter { it.key.startsWith("$id:") }.forEach { entry ->
            if (activeCalls.remove(entry.key, entry.value)) {
                entry.value.cancel()
            }
        }
    }

    /**
     * With a blank runId the block runs without registration or checks. Otherwise the current job
     * joins the run's jobs while the block runs, so cancelTask can cancel it, and is removed
     * afterwards even on failure.
     */
    internal suspend fun <T> withTaskLock(
        session: Session, id: String, runId: String, block: suspend () -> T
    ): T {
        if (runId.isBlank()) {
            return block()
        }
        // No registered run means the run was stopped or never registered; this raises a
        // cancellation, not an ApiException.
        val activeTask = activeSessions[id] ?: throw CancellationException("Offline task stopped")
        val job = coroutineContext.job
        activeTask.jobs.add(job)
        return try {
            ensureRunnable(session, id, runId)
            block()
        } finally {
            activeTask.jobs.remove(job)
        }
    }

    /**
     * Holds the task's record Mutex so this read-modify-write of "assets" cannot interleave with
     * other record updates of the task, such as another asset finishing.
     */
    private suspend fun completeDownload(session: Session, id: String, runId: String, assetKey: String, tempFile: File, targetFile: File): JsonObject {
        val lock = getOrCreateLock(id)
        lock.lock()
        try {
            // Checked again under the lock, so a run stopped during the copy never records its
            // file.
            ensureRunnable(session, id, runId)
            // An empty temp file or a failed rename raises IllegalStateException and leaves the
            // record unchanged.
            check(tempFile.length() > 0L && tempFile.renameTo(targetFile))
            val checkedRecord: JsonObject = getCheckedRecord(session, id)
            val assets = JsonObject(
                JsonHelpers.toJsonObject(JsonHelpers.getElement("assets", checkedRecord)) + (assetKey to JsonHelpers.jsonObjectOf(
                    "file" to targetFile.name, "bytes" to targetFile.length()
                ))
            )
            writeTransferRecord(id, JsonObject(checkedRecord + ("assets" to assets)))
            // The pending request for this asset is deleted only after the record lists the asset,
            // so resumePendingTransfers won't replay a finished transfer.
            File(taskDirectory(id), "${sha256Hex(assetKey)}.transfer.json").delete()
            return JsonHelpers.jsonObjectOf(
                "uri" to Uri.fromFile(targetFile).toString(), "bytes" to targetFile.length()
            )
        } finally {
            lock.unlock()
        }
    }

    /**
     * Accepts only keys scoped to this session: with a session cacheKey of "abc", "word:abc:x" and
     * "speech:abc:x" pass, while "word:abcd:x" fails because of the colon after the key.
     */
    private fun requireCacheKey(session: Session, value: JsonElement): String {
        val string = JsonHelpers.getString("cacheKey", value)
        require(string.startsWith("word:" + session.cacheKey() + ":") || string.startsWith("speech:" + session.cacheKey() + ":"))
        return string
    }

    private fun taskDirectory(id: String): File {
        // Requires exactly 64 lowercase hex characters, the form sha256Hex produces, so an id can
        // never contain a path separator or "..".
        require(Regex("[0-9a-f]{64}").matches(id))
        return File(cacheDir, id)
    }

    /**
     * Returns the lowercase hex of the SHA-256 digest of the string's UTF-8 bytes, always 64
     * characters; it names asset files and per-asset transfer files.
     */
    private fun sha256Hex(value: String): String = MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { number: Byte -> "%02x".format(number) }

    /**
     * Accepts delta seconds or an HTTP date. "120" gives 120 and "-5" gives 0; a date 90 s ahead
     * read a few milliseconds later gives 89, because the division truncates. Null or unparseable
     * text gives 0.
     */
    private fun parseRetryAfter(value: String?): Long {
        value?.toLongOrNull()?.let { return if (it < 0L) 0L else it }
        return runCatching {
            ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli().minus(System.currentTimeMillis()).div(1000).let {
                if (it < 0L) 0L else it
            }
        }.getOrDefault(0L)
    }

    /**
     * Range-request path for assets whose mediaRequest sets maxBytes. As downloadAsset passes
     * them, idempotencyKey is the task id, tokenUrl the asset key, assetDir the .part file, file
     * the final file and checkpoint the validator file.
     */
    suspend fun downloadMedia(
        session: Session,
        idempotencyKey: String,
        mediaRequest: JsonElement,
        tokenUrl: String,
        assetDir: File,
        file: File,
        checkpoint: File,
        offset: Long,
        uri: Uri,
    ): JsonElement {
        val runId = requireString("runId", mediaRequest)
        val spec = getObject("mediaRequest", mediaRequest)
        // Uses the same "taskId:assetKey" shape as activeCalls, so cancelTask's prefix match also
        // cancels the calls this source hands to logEvent.
        val downloadKey = "$idempotencyKey:$tokenUrl"
        val headers = getObject("headers", spec).asJsonObject.mapValues { it.value.jsonPrimitive.content }
        val data =
            MediaRangeDataSource(
                repository = container.settings.repository,
                maxBytes = spec.getLong("maxBytes", 0L),
                headers = headers,
                phase = "offline",
            ) { event -> logEvent(downloadKey, event) }
        try {
            // A resumed download only continues while the stored validator still matches the source.
            val requestHeaders = if (offset > 0) mapOf("If-Range" to checkpoint.readText(Charsets.UTF_8)) else emptyMap()
            val dataSpec = DataSpec.Builder().setUri(uri).setHttpRequestHeaders(requestHeaders).setPosition(offset).build()
            // open reports the bytes remaining from the position, and adding offset gives the full
            // size: offset 4096 with 1000 remaining gives 5096.
            val length = data.open(dataSpec) + offset
            val revision = data.responseHeader("ETag") ?: data.responseHeader("Last-Modified")
            // A changed ETag or Last-Modified means the .part bytes belong to another version; the
            // validator is dropped so the next try restarts at 0.
            if (offset > 0 && revision != null && revision != checkpoint.readText(Charsets.UTF_8)) {
                checkpoint.delete()
                throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
            }
            val policy = getOfflinePolicy(getCheckedRecord(session, idempotencyKey))
            // Needs the remaining bytes plus the policy's minFreeBytes reserve: 1000 bytes
            // remaining with a 50 MB reserve needs just over 50 MB free.
            if (StatFs(cacheDir.path).availableBytes < length - offset + policy.getLong("minFreeBytes", 0L)) {
                throw ApiException(0, "OFFLINE_STORAGE_FULL", "offline_storage_full")
            }
            // Saved before the body is read, so an interrupted copy can resume with If-Range;
            // without a validator none is kept, and downloadAsset then restarts at 0.
            if (revision == null) checkpoint.delete() else checkpoint.writeText(revision)
            downloadToFile(session, idempotencyKey, runId, tokenUrl, DataSourceStream(0, data), assetDir, offset, length)
            val result = completeDownload(session, idempotencyKey, runId, tokenUrl, assetDir, file)
            checkpoint.delete()
            progressListener?.onProgress(idempotencyKey, file.length(), file.length())
            return result
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            // 416: the stored range no longer fits the source, so the validator is dropped.
            if (e.responseCode == 416) checkpoint.delete()
            // A 503, for example, gives the code "SOURCE_HTTP_503", status 503 and the server's
            // Retry-After in seconds, which handleTransferFailure reads from the details.
            val code = "SOURCE_HTTP_${e.responseCode}"
            val retryAfter =
                e.headerFields.entries
                    .firstOrNull { it.key.equals("Retry-After", ignoreCase = true) }
                    ?.value
                    ?.firstOrNull()
            throw ApiException(e.responseCode, code, code, jsonObjectOf("retryAfterSeconds" to parseRetryAfter(retryAfter)))
        } catch (e: IOException) {
            if (e.message in setOf("MEDIA_RANGE_CHANGED", "MEDIA_RANGE_UNSUPPORTED")) {
                checkpoint.delete()
            }
            throw e
        } finally {
            // Runs on every outcome, so a finished or failed download no longer shows up for
            // cancelTask.
            data.close()
            activeDownloads.remove(downloadKey)
        }
    }

    fun httpClient(): e0 = clientProvider.value

    /**
     * Turns a file: URL back into a stored asset after verifying the task's permit again.
     * Canonical paths resolve ".." and symlinks, so only a file directly inside this task's
     * directory passes, and unfinished .part files are refused. A path like
     * ".../offline/<id>/../other" fails.
     */
    fun resolveLocalFile(
        session: Session,
        idempotencyKey: String,
        localUrl: String,
    ): File {
        val record = getCheckedRecord(session, idempotencyKey)
        verifyPermit(session, record)
        val path = requireNotNull(Uri.parse(localUrl).also { require(it.scheme == "file") }.path).let(::File).canonicalFile
        val valid =
            path.parentFile == taskDirectory(idempotencyKey).canonicalFile &&
                path.isFile &&
                !path.name.endsWith(".part")
        require(valid)
        return path
    }

    // One mutex per task key, shared by all callers.
    fun getOrCreateLock(idempotencyKey: String): Mutex {
        locks[idempotencyKey]?.let { return it }
        val lock = Mutex()
        val existing = locks.putIfAbsent(idempotencyKey, lock)
        return existing ?: lock
    }

    /**
     * Reads the record, checks the session with container.analytics, and requires the record's
     * "scope" to equal session.scopeKey(); a mismatch raises IllegalStateException.
     */
    fun getCheckedRecord(
        session: Session,
        idempotencyKey: String,
    ): JsonObject {
        val record = readTransferRecord(idempotencyKey)
        container.analytics.check(session)
        if (record.getStringOrDefault("scope", "") != session.scopeKey()) {
            error("Learning context changed")
        }
        return record
    }

    /**
     * Stops the in-memory run first so it cannot write after the pause, then writes paused=true
     * under the task's Mutex. registerTask refuses a paused record, so no run of this task starts
     * until resume clears the flag.
     */
    suspend fun pause(idempotencyKey: String) {
        stopTask(idempotencyKey, null)
        a5.t.F(context).E("$WORK_PREFIX$idempotencyKey")
        val lock = getOrCreateLock(idempotencyKey)
        lock.lock()
        try {
            writeTransferRecord(idempotencyKey, JsonObject(readTransferRecord(idempotencyKey) + ("paused" to JsonPrimitive(true))))
        } finally {
            lock.unlock()
        }
        taskDispatcher?.invoke()
    }

    /**
     * Returns the parsed payload only when the signature checks out and the payload names the
     * right owners. The signature must verify with SHA256withECDSA over the payload's UTF-8 bytes,
     * using the permit's X.509-encoded EC key. The payload must name this session's user and pair,
     * this device, and the record's requestId, kind and sourceId. A blank payload gives a 403
     * ApiException; other failures throw IllegalStateException or a decoding error.
     */
    fun verifyPermit(
        session: Session,
        record: JsonObject,
    ): JsonElement {
        val permit = getObject("permit", record)
        val payload = permit.getStringOrDefault("payload", "")
        if (payload.isBlank()) {
            throw ApiException(403, "OFFLINE_AUTH_REQUIRED", "offline_auth_required")
        }
        val publicKey =
            KeyFactory.getInstance("EC").generatePublic(
                X509EncodedKeySpec(Base64.decode(permit.getStringOrDefault("publicKey", ""), Base64.DEFAULT)),
            )
        val verifier = Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(publicKey)
        verifier.update(payload.toByteArray(Charsets.UTF_8))
        check(verifier.verify(Base64.decode(permit.getStringOrDefault("signature", ""), Base64.DEFAULT)))
        val body = defaultJson.parseToJsonElement(payload)
        val valid =
            body.getStringOrDefault("userId", "") == session.userId &&
                body.getStringOrDefault("pairId", "") == session.pairId &&
                body.getStringOrDefault("deviceId", "") == deviceId &&
                body.getStringOrDefault("requestId", "") == record.getStringOrDefault("requestId", "") &&
                body.getStringOrDefault("kind", "") == record.getStringOrDefault("kind", "") &&
                body.getStringOrDefault("sourceId", "") == record.getStringOrDefault("sourceId", "")
        check(valid)
        return body
    }

    /**
     * The record's runtimePolicy snapshot wins; only a record without one (JsonNull) falls back to
     * the current global "offline" config.
     */
    fun getOfflinePolicy(record: JsonObject): JsonElement {
        val runtime = getObject("runtimePolicy", record).takeIf { it != JsonNull }
        return runtime ?: getObject("offline", analytics.config.unwrap())
    }

    /**
     * Shares the monitor with writeTransferRecord, so a read and a write of one task don't overlap
     * within this process. A missing file maps to a 404 OFFLINE_MISSING, and a body that isn't a
     * JSON object throws.
     */
    fun readTransferRecord(taskId: String): JsonObject {
      synchronized(getOrCreateLock(taskId)) {
        val file = File(taskDirectory(taskId), "transfer.json")
        val bytes = try {
          AtomicFile(file).readFully()
        } catch (e: FileNotFoundException) {
          throw ApiException(404, "OFFLINE_MISSING", "offline_missing")
        }
        return JsonHelpers.json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject
      }
    }

    /**
     * Replays requests that downloadAsset wrote before fetching and completeDownload has not yet
     * removed, stamped with this run's id so ensureRunnable accepts them. A null listing means
     * there is nothing to resume.
     */
    suspend fun resumePendingTransfers(session: Session, taskId: String, runId: String) {
      val pending = taskDirectory(taskId).listFiles()
        ?.filter { it.name.endsWith(".transfer.json") }
        ?: emptyList()
      for (file in pending) {
        // Checked per file, so a stop between assets ends the loop.
        ensureRunnable(session, taskId, runId)
        val element = JsonHelpers.json.parseToJsonElement(String(AtomicFile(file).readFully(), Charsets.UTF_8))
        try {
          val record = JsonHelpers.asObject(element)
          resolveAsset(session, taskId, JsonObject(record + ("runId" to JsonPrimitive(runId))))
        } catch (e: CancellationException) {
          throw e
        } catch (e: ApiException) {
          // Uses the record's policy.retry when present and not null, otherwise SyncConfig's
          // default.
          val policy = JsonHelpers.child("retry", JsonHelpers.child("policy", getCheckedRecord(session, taskId)))
            ?.takeUnless { it == JsonNull }
            ?: SyncConfig.defaultRetryPolicy
          // Retryable failures abort the resume, except failed downloads which are discarded
          if (isRetryableStatus(e.status, policy) && e.code != "OFFLINE_DOWNLOAD_FAILED") {
            throw e
          }
          // Once the file is dropped, the asset is fetched again only if it is still listed under
          // "downloads".
          AtomicFile(file).delete()
        }
      }
    }

    /**
     * Counts the attempt and sets retryAt from computeBackoffDelay under the task's Mutex, then
     * enqueues work. For a paused record, the return inside the inline withLock leaves the whole
     * function, so no work is queued. A delay of 30 s at time T gives retryAt = T + 30000, and
     * scheduleRetry then waits about 30000 ms.
     */
    suspend fun handleTransferFailure(session: Session, taskId: String, error: Exception) {
      getOrCreateLock(taskId).withLock {
        val record = getCheckedRecord(session, taskId)
        if (JsonHelpers.getBoolean("paused", record)) return
        val policy = JsonHelpers.child("retry", JsonHelpers.child("policy", record))
          ?.takeUnless { it == JsonNull }
          ?: SyncConfig.defaultRetryPolicy
        // A missing transferAttempt reads as 0, so the first failure is attempt 1.
        val attempt = JsonHelpers.getLong(record, "transferAttempt", 0L).toInt() + 1
        // Only an ApiException carries a server hint; any other error passes 0.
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
      scheduleRetry(session, taskId)
    }

    // for OfflineWorker
    /** Runs that ended with every asset stored, by run id (OfflineWorker then marks the task completed). */
    val completedRuns = ConcurrentHashMap<String, Boolean>()

    /** Per run: false while it runs, true once it has ended (stopped, finished or failed). */
    private val runProgress = ConcurrentHashMap<String, androidx.lifecycle.MutableLiveData<Boolean>>()

    /**
     * For a run id not seen yet, the value starts true when no run with that id is registered, so
     * an observer of a run that already ended doesn't wait; endRun later posts true.
     */
    fun progressFor(id: String, runId: String): androidx.lifecycle.LiveData<Boolean> =
        runProgress.getOrPut(runId) { androidx.lifecycle.MutableLiveData(activeSessions[id]?.runId != runId) }

    /**
     * The run's work: the permit for this device (fetched within authorizationTimeoutMs and
     * verified), then the transfers left from an earlier run, then every asset the record lists
     * under "downloads". The run then ends; with every asset stored it counts as completed.
     */
    suspend fun prepareTask(session: Session, id: String, runId: String) {
        // withTaskLock registers the job for cancellation and checks the run first; the finally
        // block signals the end on success, failure and stop alike.
        try {
            withTaskLock(session, id, runId) {
                try {
                    withTimeout(JsonHelpers.getLong(getOfflinePolicy(getCheckedRecord(session, id)), "authorizationTimeoutMs", 0L)) {
                        fetchOfflinePermit(this@OfflineStore, session, id)
                    }
                } catch (exception: TimeoutCancellationException) {
                    throw SocketTimeoutException("Offline authorization timed out").apply { initCause(exception) }
                }
                resumePendingTransfers(session, id, runId)
                // The record is read again here, so the list reflects any writes made by the
                // permit fetch and the resumed transfers.
                for (asset in JsonHelpers.getArray("downloads", getCheckedRecord(session, id))) {
                    resolveAsset(session, id, JsonObject(JsonHelpers.asObject(asset) + ("runId" to JsonPrimitive(runId))))
                }
                // Reached only when every asset call returned without throwing.
                completedRuns[runId] = true
            }
        } finally {
            endRun(runId)
        }
    }

    /** Tells the run's observer that the run has ended. */
    fun endRun(runId: String) {
        // postValue may be called from any thread; a run with no observer yet still gets an entry
        // holding true.
        runProgress.getOrPut(runId) { androidx.lifecycle.MutableLiveData() }.postValue(true)
    }

    /** The task's record marked completed: no retry state left. */
    suspend fun markCompleted(session: Session, id: String) {
        // Dropping retryAt and transferAttempt means a later failure counts from attempt 1 again.
        getOrCreateLock(id).withLock {
            val record = getCheckedRecord(session, id)
            writeTransferRecord(id, JsonObject(record - "retryAt" - "transferAttempt" + ("completedAt" to JsonPrimitive(System.currentTimeMillis()))))
        }
        onTasksChanged?.invoke()
    }

    /** A failed run: the attempt counted and the next run scheduled after the backoff. */
    suspend fun scheduleRetry(session: Session, id: String, error: Exception) = handleTransferFailure(session, id, error)

    /** Clears the pause and queues a run of the task. */
    suspend fun resume(session: Session, id: String) {
        // The pause is cleared under the Mutex; scheduleRetry then waits for any stored retryAt,
        // so a resume doesn't skip a running backoff.
        getOrCreateLock(id).withLock {
            writeTransferRecord(id, JsonObject(getCheckedRecord(session, id) - "paused"))
        }
        scheduleRetry(session, id)
        taskDispatcher?.invoke()
    }

    // for OfflinePermitFetch
    /** The epoch each task's permit was last fetched in. */
    val fetchedAt = ConcurrentHashMap<String, Long>()

    /** The backend calls of the permit fetch: the request, then the session check. */
    val api = OfflinePermitApi(container)

    /** Told when a permit was stored. */
    val onFetched: (() -> Unit)? get() = onTasksChanged

    /** The task's checked record, as the permit fetch reads it. */
    fun cachedPermit(session: Session, key: String): wk.x_2 = wk.k_2.wrap(getCheckedRecord(session, key)) as wk.x_2

    /** The offline policy in force for [record]. */
    fun refreshInfo(record: wk.k_2): JsonElement = getOfflinePolicy(record.unwrap().jsonObject)

    /** The record's permit, verified for this session and device; its payload. */
    fun refreshFetch(session: Session, record: wk.k_2): wk.k_2 = wk.k_2.wrap(verifyPermit(session, record.unwrap().jsonObject))

    fun keyLock(key: String): Mutex = getOrCreateLock(key)

    /**
     * Goes through the same atomic, monitor-guarded writer as every other record update.
     */
    fun storePermit(key: String, record: wk.x_2) = writeTransferRecord(key, record.unwrap().jsonObject)

    /**
     * One asset of the task ({key, url, extension?, mediaRequest, runId}), as the run and the
     * resumed transfers name it: the other build's downloadAsset below.
     */
    suspend fun resolveAsset(session: Session, id: String, asset: JsonObject): JsonElement = downloadAsset(session, id, asset)

    // for the downloadAsset piece (Playback.kt, the other build's name for this store)
    /** Running downloads, keyed by "taskId:assetKey". */
    val activeCalls = ConcurrentHashMap<String, okhttp3.Call>()

    val assetStates = ConcurrentHashMap<String, Any>()

    val runStates = ConcurrentHashMap<String, Any>()

    /** Told when a video or audio asset is stored (the piece's OfflineMediaObserver). */
    val mediaListener: ProgressListener? get() = progressListener

    private val mediaRoot: File get() = cacheDir

    private fun lockFor(key: String): Mutex = getOrCreateLock(key)

    private fun checkRunActive(session: Session, id: String, runId: String) = ensureRunnable(session, id, runId)

    private fun loadManifest(session: Session, id: String): JsonObject = getCheckedRecord(session, id)

    /** The task's permit must pass the signature and owner check before any asset is fetched. */
    private fun validateManifest(session: Session, record: JsonObject) {
        verifyPermit(session, record)
    }

    private fun storagePolicy(record: JsonObject): JsonElement = getOfflinePolicy(record)

    /** Shared word:/speech: cache assets are fetched with the backend's client, as the player fetches them. */
    private fun sharedCacheClient(): okhttp3.OkHttpClient = container.network.httpClient

    /**
     * Locked per task and asset key: two calls for the same asset run one after another, and the
     * second returns early through the size check below once the first has been recorded.
     * Different assets of one task don't block each other.
     */
    suspend fun downloadAsset(task: Session, taskId: String, asset: JsonElement): JsonElement =
        lockFor(taskId + ":" + JsonHelpers.getString("key", asset)).withLock {
            val runId = JsonHelpers.getString("runId", asset)
            checkRunActive(task, taskId, runId)
            // The permit is verified for each asset, not once per run, so a record whose permit
            // changed stops further fetches.
            validateManifest(task, loadManifest(task, taskId))
            val key = JsonHelpers.getString("key", asset)
            val hashedKey = sha256Hex(key)
            // The extension defaults to "bin" and must be 1 to 8 lowercase letters or digits, so
            // the name "<64 hex>.<ext>" stays inside the directory.
            val extension = JsonHelpers.getStringOrDefault(asset, "extension", "bin")
            require(Regex("[a-z0-9]{1,8}").matches(extension))
            val fileName = "$hashedKey.$extension"
            val directory = taskDirectory(taskId)
            val finalFile = File(directory, fileName)
            val manifestAsset =
                JsonHelpers.asObject(JsonHelpers.getObject("assets", loadManifest(task, taskId)))[key]
            // The stored file already has the size the manifest expects.
            if (finalFile.isFile && manifestAsset != null &&
                finalFile.length() == JsonHelpers.getLong("bytes", manifestAsset)
            ) {
                return@withLock JsonHelpers.jsonObjectOf(
                    "uri" to Uri.fromFile(finalFile).toString(),
                    "bytes" to finalFile.length(),
                )
            }

            val partFile = File(directory, "$fileName.part")
            val etagFile = File(directory, "$fileName.etag")
            val cacheKey = JsonHelpers.getStringOrEmpty("cacheKey", asset).takeUnless { it.isBlank() }
            val sharedKey = if (cacheKey != null) requireCacheKey(task, asset) else null
            // A shared-cache hit fills the .part file on the IO dispatcher and is then completed
            // like a download; the old validator is dropped because these bytes didn't come from
            // this URL.
            if (sharedKey != null &&
                withContext(Dispatchers.IO) { container.mediaCache.restoreInto(sharedKey, partFile) }
            ) {
                val restored = completeDownload(task, taskId, runId, key, partFile, finalFile)
                etagFile.delete()
                return@withLock restored
            }

            // Writes the request next to the media file atomically.
            val transferFile = AtomicFile(File(directory, sha256Hex(key) + ".transfer.json"))
            // Written before any network call, so resumePendingTransfers can replay it after a
            // failure or a restart; completeDownload deletes it.
            val transferStream = transferFile.startWrite()
            try {
                transferStream.write(JsonObject(JsonHelpers.asObject(asset).toMap()).toString().toByteArray())
                transferFile.finishWrite(transferStream)
            } catch (e: Exception) {
                transferFile.failWrite(transferStream)
                throw e
            }

            // Resumes only when a validator was stored: a 4096-byte .part file with an .etag file
            // gives offset 4096, while a .part file without one restarts at 0 and is overwritten.
            val offset = if (etagFile.isFile) partFile.length() else 0L
            var url = JsonHelpers.getString("url", asset)
            if (url.startsWith('/')) {
                url = task.baseUrl.trimEnd('/') + url
            }
            val uri = Uri.parse(url)
            val host = uri.host
            require(listOf("https", "http").contains(uri.scheme) && host != null && !host.isBlank())

            // A positive maxBytes in mediaRequest routes the asset to the range data source; the
            // OkHttp path below handles everything else.
            if (JsonHelpers.getLong("maxBytes", JsonHelpers.getObject("mediaRequest", asset)) > 0L) {
                return@withLock downloadMedia(task, taskId, asset, key, partFile, finalFile, etagFile, offset, uri)
            }

            val builder = Request.Builder()
            builder.url(uri.toString())
            // Identity encoding keeps the body's byte count equal to the bytes written, so Range
            // offsets and the length check line up.
            builder.header("Accept-Encoding", "identity")
            if ((uri.host ?: "").endsWith(".googlevideo.com")) {
                builder.header("User-Agent", "Mozilla/5.0")
            }
            // Under HTTP If-Range the server sends the whole body with 200 when the stored
            // validator no longer matches, a case the resumed check below handles.
            if (offset > 0L) {
                builder.header("Range", "bytes=$offset-")
                builder.header("If-Range", etagFile.readText())
            }

            val call = (if (sharedKey != null) sharedCacheClient() else container.network.httpClient)
                .newCall(builder.build())
            val callKey = "$taskId:$key"
            // Registered before the check on the next line, so a stop that came first is caught by
            // checkRunActive, and a later stop finds the call here to cancel.
            activeCalls[callKey] = call
            try {
                checkRunActive(task, taskId, runId)
                call.execute().use { response ->
                    val code = response.code
                    // A 416 means the stored range is unusable; dropping the validator makes the
                    // next attempt start at 0.
                    if (code == 416) {
                        etagFile.delete()
                    }
                    if (!response.isSuccessful) {
                        val errorCode = "SOURCE_HTTP_$code"
                        throw ApiException(
                            response.code,
                            errorCode,
                            errorCode,
                            JsonHelpers.jsonObjectOf(
                                "retryAfterSeconds" to parseRetryAfter(response.header("Retry-After")),
                            ),
                        )
                    }

                    // The server continued exactly where the partial file ends.
                    val resumed = offset > 0L && code == 206 &&
                        (response.header("Content-Range") ?: "").startsWith("bytes $offset-")
                    val validator = response.header("ETag") ?: response.header("Last-Modified")
                    // A resumed body from a changed source would splice two versions; the
                    // validator is dropped and the attempt fails.
                    if (resumed && validator != null && validator != etagFile.readText()) {
                        etagFile.delete()
                        throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
                    }
                    // A 206 that doesn't continue at offset, or a 206 to a request without Range,
                    // would put a partial body in the wrong place, so it fails.
                    if (code == 206 && !resumed) {
                        throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
                    }

                    val body = requireNotNull(response.body)
                    val contentType = (response.header("Content-Type") ?: "").lowercase(Locale.ROOT)
                    // Bodies of these content types fail the download and are never stored as the
                    // asset.
                    if (contentType.contains("text/html") ||
                        contentType.contains("application/json") ||
                        contentType.contains("mpegurl")
                    ) {
                        throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
                    }
                    // Without a resume, including a 200 answer to If-Range, the copy starts at 0
                    // and downloadToFile truncates the .part file.
                    val startOffset = if (resumed) offset else 0L
                    val length = body.contentLength()
                    // An unknown length (-1) gives a total of 0, so the space check needs only
                    // minFreeBytes and downloadToFile skips its length comparison; a resume at
                    // 4096 with 1000 body bytes gives 5096.
                    val totalBytes = if (length >= 0L) length + startOffset else 0L
                    if (StatFs(mediaRoot.path).availableBytes <
                        maxOf(totalBytes - startOffset, 0L) +
                        JsonHelpers.getLong("minFreeBytes", storagePolicy(loadManifest(task, taskId)))
                    ) {
                        throw ApiException(0, "OFFLINE_STORAGE_FULL", "offline_storage_full")
                    }

                    // Saved before the body, so an interrupted copy can resume with this
                    // validator; with none, the next attempt restarts at 0.
                    val newValidator = response.header("ETag") ?: response.header("Last-Modified")
                    if (newValidator != null) {
                        etagFile.writeText(newValidator)
                    } else {
                        etagFile.delete()
                    }

                    body.byteStream().use { stream ->
                        downloadToFile(task, taskId, runId, key, stream, partFile, startOffset, totalBytes)
                    }
                    val result = completeDownload(task, taskId, runId, key, partFile, finalFile)
                    etagFile.delete()
                    // Stores the finished file in the shared media cache under the session-scoped
                    // key, so a later restoreInto with that key can fill a .part file without a
                    // fetch.
                    if (sharedKey != null) {
                        container.mediaCache.store(sharedKey) { finalFile }
                    }
                    // Applies the same video and audio rule as downloadToFile's progress reports,
                    // here to the asset key.
                    if (key == "video" || key.startsWith("video:") || key.startsWith("audio:")) {
                        mediaListener?.onAssetStored(taskId, finalFile.length(), finalFile.length())
                    }
                    result
                }
            } finally {
                // remove(key, call) leaves a newer call under the same key in place.
                activeCalls.remove(callKey, call)
            }
        }

    /** The download's HTTP call, kept so a stop cancels it (MediaRangeDataSource hands each call over before it runs). */
    private fun logEvent(downloadKey: String, call: dl.i_2) {
        // Replaces any earlier call under the same key, so cancelTask cancels only the latest one.
        activeDownloads[downloadKey] = call
    }

    // for OfflineJob (removeScopedJobs): the task directories under the job names
    val jobsDir: File get() = cacheDir

    val jobLocks: ConcurrentHashMap<String, Mutex> get() = locks

    fun readManifest(id: String): JsonObject = readTransferRecord(id)

    /** Ends the task's run (every run when [runId] is null) and drops its in-memory state. */
    fun updateJobState(id: String, runId: String?) = stopTask(id, runId)

    fun jobLock(id: String): Mutex = getOrCreateLock(id)

    fun jobDir(id: String): File = taskDirectory(id)

    private companion object {
        // Prefix of the unique work name; scheduleRetry builds the same "offline:<id>" name
        // inline.
        const val WORK_PREFIX = "offline:"
    }
}
