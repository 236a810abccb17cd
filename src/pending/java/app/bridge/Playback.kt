package app.bridge

import android.net.Uri
import android.os.StatFs
import android.util.AtomicFile
import app.bootstrap.AppContainer
import app.http.call.ApiException
import app.http.call.JsonHelpers
import app.media.SpeechController
import app.storage.Session
import app.support.Binding
import app.tasks.TaskDispatcher
import com.welrania.app.feature.learning.OfflineMediaObserver
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.Call
import okhttp3.Request
import qk.c_2

class Playback(
  val container: AppContainer,
  val speechController: SpeechController,
  val mediaRoot: File,
  val manifestLock: c_2,
  val storageLock: c_2,
  val transferLock: c_2,
  val taskDispatcher: TaskDispatcher,
  val instanceId: String,
) {

  var mediaListener: OfflineMediaObserver? = null

  var binding: Binding? = null

  /** Running downloads, keyed by "taskId:assetKey". */
  val activeCalls = ConcurrentHashMap<String, Call>()

  val assetStates = ConcurrentHashMap<String, Any>()

  val runStates = ConcurrentHashMap<String, Any>()

  /**
   * Holding one lock per "taskId:assetKey" makes two downloads of the same asset run one after the
   * other, never sharing the part file.
   */
  suspend fun downloadAsset(task: Session, taskId: String, asset: JsonElement): JsonElement =
    lockFor(taskId + ":" + JsonHelpers.getString("key", asset)).withLock {
      val runId = JsonHelpers.getString("runId", asset)
      checkRunActive(task, taskId, runId)
      validateManifest(task, loadManifest(task, taskId))
      val key = JsonHelpers.getString("key", asset)
      // Hashing the key keeps any characters in it out of the file name.
      val hashedKey = sha256Hex(key)
      val extension = JsonHelpers.getStringOrDefault(asset, "extension", "bin")
      // Allows only 1 to 8 lowercase letters or digits, so the extension cannot add a path or a
      // second dot.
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
      if (sharedKey != null &&
        withContext(Dispatchers.IO) { container.mediaCache.restoreInto(sharedKey, partFile) }
      ) {
        // A shared cache hit fills the part file directly, and the HTTP resume state no longer
        // applies to it.
        val restored = completeDownload(task, taskId, runId, key, partFile, finalFile)
        etagFile.delete()
        return@withLock restored
      }

      // Writes the request next to the media file atomically.
      val transferFile = AtomicFile(File(directory, sha256Hex(key) + ".transfer.json"))
      val transferStream = transferFile.startWrite()
      try {
        transferStream.write(JsonObject(JsonHelpers.asObject(asset).toMap()).toString().toByteArray())
        transferFile.finishWrite(transferStream)
      } catch (e: Exception) {
        transferFile.failWrite(transferStream)
        throw e
      }

      // A part file counts as resumable only while its validator file exists; otherwise the
      // download starts from byte 0.
      val offset = if (etagFile.isFile) partFile.length() else 0L
      var url = JsonHelpers.getString("url", asset)
      if (url.startsWith('/')) {
        url = task.baseUrl.trimEnd('/') + url
      }
      val uri = Uri.parse(url)
      val host = uri.host
      require(listOf("https", "http").contains(uri.scheme) && host != null && !host.isBlank())

      if (JsonHelpers.getLong("maxBytes", JsonHelpers.getObject("mediaRequest", asset)) > 0L) {
        return@withLock downloadMedia(task, taskId, asset, key, partFile, finalFile, etagFile, offset, uri)
      }

      val builder = Request.Builder()
      builder.url(uri.toString())
      // Identity encoding keeps range offsets and Content-Length in the same bytes that get
      // stored.
      builder.header("Accept-Encoding", "identity")
      if ((uri.host ?: "").endsWith(".googlevideo.com")) {
        builder.header("User-Agent", "Mozilla/5.0")
      }
      if (offset > 0L) {
        builder.header("Range", "bytes=$offset-")
        builder.header("If-Range", etagFile.readText())
      }

      val call = (if (sharedKey != null) sharedCacheClient() else container.network.httpClient)
        .newCall(builder.build())
      val callKey = "$taskId:$key"
      // The call is registered before the run check, so it can be found while the request is still
      // waiting.
      activeCalls[callKey] = call
      try {
        checkRunActive(task, taskId, runId)
        call.execute().use { response ->
          val code = response.code
          // 416 means the range is no longer valid; dropping the validator makes the next attempt
          // start from byte 0.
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
          // A changed validator means the remote file changed, so the partial bytes cannot be
          // appended to.
          if (resumed && validator != null && validator != etagFile.readText()) {
            etagFile.delete()
            throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
          }
          // Fails on a 206 that does not start at the requested offset rather than append bytes at
          // the wrong position.
          if (code == 206 && !resumed) {
            throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
          }

          val body = requireNotNull(response.body)
          val contentType = (response.header("Content-Type") ?: "").lowercase(Locale.ROOT)
          if (contentType.contains("text/html") ||
            contentType.contains("application/json") ||
            contentType.contains("mpegurl")
          ) {
            throw ApiException(0, "OFFLINE_DOWNLOAD_FAILED", "offline_download_failed")
          }
          val startOffset = if (resumed) offset else 0L
          val length = body.contentLength()
          // An unknown length (-1) gives 0. Offset 1000 with 4000 remaining gives 5000, and the
          // check needs 4000 bytes plus minFreeBytes.
          val totalBytes = if (length >= 0L) length + startOffset else 0L
          if (StatFs(mediaRoot.path).availableBytes <
            maxOf(totalBytes - startOffset, 0L) +
            JsonHelpers.getLong("minFreeBytes", storagePolicy(loadManifest(task, taskId)))
          ) {
            throw ApiException(0, "OFFLINE_STORAGE_FULL", "offline_storage_full")
          }

          // The validator is saved before streaming starts, so an interrupted transfer can resume
          // later.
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
          if (sharedKey != null) {
            container.mediaCache.store(sharedKey) { finalFile }
          }
          if (key == "video" || key.startsWith("video:") || key.startsWith("audio:")) {
            mediaListener?.onAssetStored(taskId, finalFile.length(), finalFile.length())
          }
          result
        }
      } finally {
        // Removes the entry only if it still maps to this call, which keeps a newer call under the
        // same key.
        activeCalls.remove(callKey, call)
      }
    }
}
