/*
 * Connects the React Native bridge, WorkManager, the API client, a WebView and a file cache to
 * offline entries. scanOfflineFiles walks the storage root's subdirectories. It pauses entries
 * whose stored scope is another session's and replaces pending unique work for entries of the
 * current session. syncOfflineTask and bridgeCall run requests and blocks and turn exceptions into
 * promise rejections. loadWebPage suspends until its WebView client resumes the continuation, and
 * resumeWithError is a guarded way to fail it. cacheFile fills a cache entry through a temporary
 * file, so the target name appears only after the writer finishes.
 */
package app.bridge

import android.os.CancellationSignal
import android.webkit.WebView
import androidx.work.NetworkType
import androidx.work.WorkManager
import app.cache.OfflineCache
import app.diagnostics.DiagnosticLog
import app.diagnostics.PdfWebViewClient
import app.http.call.ApiRequest
import app.http.call.JsonHelpers
import app.storage.Session
import com.facebook.react.bridge.Promise
import com.welrania.app.feature.learning.AppModule
import com.welrania.app.feature.learning.LearningSyncCoroutine
import com.welrania.app.feature.learning.rejectPromise
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

class OfflineTask {
    suspend fun scanOfflineFiles(
        storage: StorageContext,
        session: Session,
        scope: CoroutineScope
    ) {
        val paths = storage.rootDir
            .listFiles()
            ?.filter { it.isDirectory }
            .orEmpty()
        for (path in paths) {
            // Metadata that fails to read, or is null, skips the directory entirely: it is neither
            // paused nor rescheduled.
            val payload = runCatching { storage.readMetadata(path.name) }.getOrNull() ?: continue
            // True only when the scope differs from the current cache key and the entry is not
            // already paused. For example, scope "a" with key "b" and paused false gets paused.
            if (!(JsonHelpers.getString(payload, "scope", "") == session.cacheKey() ||
                    JsonHelpers.getBoolean("paused", payload))
            ) {
                storage.pauseOffline(path.name)
            }
            if (JsonHelpers.getString(payload, "scope", "") == session.cacheKey() &&
                !JsonHelpers.getBoolean("paused", payload)
            ) {
                // Replace unfinished work for this entry with a request built for the current session
                val workManager = WorkManager.getInstance(storage.context)
                // get() blocks the calling thread until WorkManager answers.
                val workInfos = workManager
                    .getWorkInfosForUniqueWork("offline:${path.name}")
                    .get()

                for (workInfo in workInfos) {
                    // Finished work and work that already requires a CONNECTED network are left as
                    // they are.
                    if (workInfo.state.isFinished ||
                        workInfo.constraints.requiredNetworkType == NetworkType.CONNECTED
                    ) continue
                    val request = StorageContext.buildWorkRequest(session, path.name).apply {
                        // Reusing the existing id makes updateWork replace that work item instead
                        // of adding a new one.
                        setId(workInfo.id)
                    }.build()
                    workManager.updateWork(request).get()
                }
            }
        }
    }

    suspend fun syncOfflineTask(
        task: JsonElement,
        module: AppModule,
        path: String,
        session: Session,
        fileName: String,
        taskId: String
    ) {
        // A blank or missing offlineId leaves resolvedOffline null, so the request carries no
        // offline file.
        val offlineId = JsonHelpers.getString(task, "offlineId", "").takeIf { !it.isBlank() }
        var resolvedOffline: String? = null
        if (offlineId != null) {
            val storage = module.graph.storage
            resolvedOffline = withContext(Dispatchers.IO) {
                storage.resolveOfflineId(session, offlineId)
            }
        }
        val apiClient = module.graph.apiClient
        val body = JsonHelpers.getObject("body", task)
        val offlineCallback = LearningSyncCoroutine(fileName, taskId, module, session, null)
        withContext(Dispatchers.IO) {
            apiClient.execute(
                ApiRequest(
                    path = path,
                    body = body,
                    offlineFile = resolvedOffline,
                    offlineCallback = offlineCallback
                )
            )
            // The result of execute is discarded.
            Unit
        }
    }

    suspend fun bridgeCall(
        promise: Promise,
        block: suspend () -> Any?,
        module: AppModule,
        sessionToken: String,
        offlineId: String
    ) {
        try {
            // An Exception thrown by block or by resolve itself ends up in the catch below.
            promise.resolve(block())
        } catch (error: Exception) {
            DiagnosticLog.logError("bridge", offlineId, error, null, null)
            // The error is logged under the "bridge" tag with offlineId before the promise is
            // rejected with code "APP_FAILED".
            rejectPromise(module.context, promise, error, sessionToken, "APP_FAILED")
        }
    }

    suspend fun loadWebPage(
        webView: WebView,
        html: String,
        outputFile: File,
        layoutRef: Ref.ObjectRef<Any?>,
        resultRef: Ref.ObjectRef<Any?>,
        signal: CancellationSignal
    ) {
        // The completed flag is shared only with the PdfWebViewClient, which holds the
        // continuation and resumes it.
        suspendCancellableCoroutine<Unit> { continuation ->
            val completed = Ref.BooleanRef()
            webView.webViewClient = PdfWebViewClient(
                completed,
                outputFile,
                layoutRef,
                resultRef,
                signal,
                continuation
            )
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    suspend fun cacheFile(
        cache: OfflineCache,
        writer: suspend (File) -> Unit,
        file: File
    ): File = if (file.isFile) {
        // An existing file is returned without calling writer; only its modification time is
        // refreshed.
        file.setLastModified(System.currentTimeMillis())
        file
    } else {
        // The random UUID keeps concurrent writers of the same name from sharing a temporary file.
        val temporary = File(cache.directory, "${file.name}.${java.util.UUID.randomUUID()}.tmp")
        try {
            writer(temporary)
            cache.mutex.withLock {
                // This check repeats under the lock. If another caller created the file meanwhile,
                // the rename and onEntryAdded are skipped, and the temporary file is deleted
                // below.
                if (!file.isFile) {
                    // A failed rename throws IllegalStateException, which the catch handles like a
                    // writer failure.
                    check(temporary.renameTo(file))
                    cache.onEntryAdded(file.length())
                }
            }
        } catch (e: Throwable) {
            // On any failure the temporary file is removed and the error rethrown, leaving the
            // target untouched.
            temporary.delete()
            throw e
        }
        temporary.delete()
        file.setLastModified(System.currentTimeMillis())
        file
    }
}

fun resumeWithError(continuation: CancellableContinuation<*>, error: Exception) {
    // Only an active continuation is resumed, so one already resumed or cancelled is not resumed a
    // second time, which would throw.
    if (continuation.isActive) {
        continuation.resumeWith(Result.failure(error))
    }
}
