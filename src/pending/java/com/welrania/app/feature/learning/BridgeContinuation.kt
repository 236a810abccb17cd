/*
 * Top-level suspend helpers for a React Native bridge module, each independent of the others. One
 * runs a setup API call, optionally with a stored offline body, and dispatches the response as an
 * event. One settles a Promise from a suspend function. One reconciles download directories with
 * the current session and WorkManager. The others cache a file through a temp-file write, render
 * HTML in a WebView, and fold SharedPreferences migrations.
 */
package com.welrania.app.feature.learning

import android.os.CancellationSignal
import android.webkit.WebView
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.work.NetworkType
import androidx.work.WorkManager
import api.getJsonBoolean
import api.getJsonObject
import api.getJsonString
import app.dispatch.CacheRunner
import com.facebook.react.bridge.Promise
import java.io.File
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import app.offline.OfflineDownloader
import app.storage.Session
import app.diagnostics.DiagnosticLog
import app.diagnostics.PrintWebViewClient

suspend fun bridgeSetupFromOffline(
    module: AppModule,
    session: Session,
    client: xo.k,
    label: String,
    eventName: String,
    requestId: String
) {
    // A blank or absent offlineId becomes null, so no offline body is loaded and the API call
    // receives a null cache.
    val offlineId = client.getJsonString("offlineId", "").takeUnless { it.isBlank() }
    val cache = offlineId?.let { module.graph.offlineDownloader.loadOfflineBody(session, it) }
    module.graph.apiClient.executeSetupApi(label, client.getJsonObject("body"), cache) { response ->
        module.dispatchSetupEvent(eventName, requestId, session, response)
    }
}

suspend fun bridgeInvokeWithPromise(
    promise: Promise,
    function: suspend () -> Any?,
    label: String,
    module: AppModule,
    extra: String
) {
    try {
        // The function's result, null included, resolves the promise; only Exception subclasses
        // are caught and turned into a rejection.
        promise.resolve(function())
    } catch (error: Exception) {
        DiagnosticLog.logError("bridge", label, error)
        rejectWithError(module.context, promise, error, extra, "APP_FAILED")
    }
}

suspend fun bridgeScanDirectories(
    offlineDownloader: OfflineDownloader,
    session: Session
) {
    // listFiles returns null when the directory is missing or unreadable, so nothing is scanned.
    val directories = offlineDownloader.directory.listFiles()?.filter { it.isDirectory } ?: emptyList()
    for (downloadDirectory in directories) {
        // A directory whose state cannot be read is skipped, not aborted on.
        val state = runCatching { offlineDownloader.readState(downloadDirectory.name) }.getOrNull() ?: continue
        // Downloads started for another session are paused.
        if (state.getJsonString("scope", "") != session.pairKey() && !state.getJsonBoolean("paused")) {
            offlineDownloader.pauseDownload(downloadDirectory.name)
        }
        // Running downloads of this session get the session's current work request.
        if (state.getJsonString("scope", "") == session.pairKey() && !state.getJsonBoolean("paused")) {
            val workManager = WorkManager.getInstance(offlineDownloader.context)
            for (info in workManager.getWorkInfosForUniqueWork("offline:${downloadDirectory.name}").get()) {
                // Reusing the running work's id makes updateWork change that work in place instead
                // of enqueueing a second one; work already requiring UNMETERED is left alone.
                if (!info.state.isFinished && info.constraints.requiredNetworkType != NetworkType.UNMETERED) {
                    val request = OfflineDownloader.buildWorkRequest(session, downloadDirectory.name)
                        .setId(info.id)
                        .build()
                    workManager.updateWork(request).get()
                }
            }
        }
    }
}

suspend fun bridgeCacheFileIfNeeded(
    cacheHolder: CacheRunner,
    file: File,
    writeBytes: suspend (File) -> Unit
): File {
    // An existing file is a cache hit; only its timestamp is refreshed.
    if (file.isFile) {
        file.setLastModified(System.currentTimeMillis())
        return file
    }
    // A random name lets concurrent writers of the same file use separate temp files.
    val temporary = File(cacheHolder.directory, file.name + "." + java.util.UUID.randomUUID() + ".tmp")
    try {
        writeBytes(temporary)
        cacheHolder.mutex.withLock {
            // Rechecked under the lock: if another caller placed the file first, this temp copy is
            // discarded and its size is not recorded twice.
            if (!file.isFile) {
                check(temporary.renameTo(file))
                cacheHolder.recordSize(file.length())
            }
        }
    } finally {
        // After a successful rename the temp path no longer exists, so this delete only removes
        // leftovers from a failed write or rename.
        temporary.delete()
    }
    file.setLastModified(System.currentTimeMillis())
    return file
}

suspend fun bridgeShowWebView(
    view: WebView,
    html: String,
    file: File,
    primary: ObjectRef<Any?>,
    secondary: ObjectRef<Any?>,
    signal: CancellationSignal
) {
    // Suspends until PrintWebViewClient, which receives the continuation, resumes it.
    suspendCancellableCoroutine<Unit> { continuation ->
        view.webViewClient = PrintWebViewClient(BooleanRef(), file, primary, secondary, signal, continuation)
        view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}

suspend fun <T> bridgeRunMigrations(
    migrations: List<SharedPreferencesMigration<T>>,
    cleanUps: MutableList<suspend () -> Unit>,
    initialData: T
): T {
    var data = initialData
    for (migration in migrations) {
        // Each migration sees the data produced by earlier ones; cleanups are only queued, in
        // order, for the caller to run later.
        if (migration.shouldMigrate(data)) {
            cleanUps.add { migration.cleanUp() }
            data = migration.migrate(data)
        }
    }
    return data
}
