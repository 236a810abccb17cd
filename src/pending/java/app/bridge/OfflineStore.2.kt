package app.bridge

import android.content.Context
import android.net.Uri
import android.os.StatFs
import android.util.Base64
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import app.http.call.ApiException
import app.http.call.MediaRangeDataSource
import app.http.call.asJsonObject
import app.http.call.defaultJson
import app.http.call.getLong
import app.http.call.getObject
import app.http.call.getStringOrDefault
import app.http.call.jsonObjectOf
import app.http.call.requireString
import app.storage.Session
import com.welrania.app.feature.learning.LearningFeature
import com.welrania.app.feature.learning.ProgressListener
import java.io.File
import java.io.IOException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import zk.e0

class OfflineStore(
    private val context: Context,
    private val container: AppContainer,
    private val analytics: RuntimePolicy,
    private val clientProvider: Lazy<e0>,
    var taskDispatcher: (() -> Unit)? = null,
    var progressListener: ProgressListener? = null,
    var learningFeature: LearningFeature? = null,
) {
    private val cacheDir = File(context.noBackupFilesDir, "offline-cache/v1").apply { mkdirs() }
    private val deviceId = container.settings.repository.deviceId.orEmpty()
    private val locks = ConcurrentHashMap<String, Mutex>()
    private val activeDownloads = ConcurrentHashMap<String, Deferred<Unit>>()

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
            val length = data.open(dataSpec) + offset
            val revision = data.responseHeader("ETag") ?: data.responseHeader("Last-Modified")
            if (offset > 0 && revision != null && revision != checkpoint.readText(Charsets.UTF_8)) {
                checkpoint.delete()
                throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
            }
            val policy = getOfflinePolicy(getCheckedRecord(session, idempotencyKey))
            if (StatFs(cacheDir.path).availableBytes < length - offset + policy.getLong("minFreeBytes", 0L)) {
                throw ApiException(0, "OFFLINE_STORAGE_FULL", "offline_storage_full")
            }
            if (revision == null) checkpoint.delete() else checkpoint.writeText(revision)
            downloadToFile(session, idempotencyKey, runId, tokenUrl, DataSourceStream(0, data), assetDir, offset, length)
            val result = completeDownload(session, idempotencyKey, runId, tokenUrl, assetDir, file)
            checkpoint.delete()
            progressListener?.onProgress(idempotencyKey, file.length(), file.length())
            return result
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            // 416: the stored range no longer fits the source, so the validator is dropped.
            if (e.responseCode == 416) checkpoint.delete()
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
            data.close()
            activeDownloads.remove(downloadKey)
        }
    }

    fun httpClient(): e0 = clientProvider.value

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

    fun getCheckedRecord(
        session: Session,
        idempotencyKey: String,
    ): JsonObject {
        val record = readRecord(idempotencyKey)
        container.analytics.check(session)
        if (record.getStringOrDefault("scope", "") != session.scopeKey()) {
            error("Learning context changed")
        }
        return record
    }

    suspend fun pause(idempotencyKey: String) {
        stopTask(idempotencyKey, null)
        a5.t.F(context).E("$WORK_PREFIX$idempotencyKey")
        val lock = getOrCreateLock(idempotencyKey)
        lock.lock()
        try {
            writeTransferRecord(idempotencyKey, JsonObject(readRecord(idempotencyKey) + ("paused" to JsonPrimitive(true))))
        } finally {
            lock.unlock()
        }
        taskDispatcher?.invoke()
    }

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

    fun getOfflinePolicy(record: JsonObject): JsonElement {
        val runtime = getObject("runtimePolicy", record).takeIf { it != JsonNull }
        return runtime ?: getObject("offline", analytics.config)
    }

    private companion object {
        const val WORK_PREFIX = "offline:"
    }
}
