/*
 * Provides three suspend helpers for offline jobs. One removes job directories whose manifest
 * scope matches a given scope. One sends a START run event to the React layer, starting the React
 * host first when no context exists. One renders HTML into a PDF file through a WebView print
 * adapter. Each wraps callback-based or blocking Android APIs in coroutines, and the PDF path must
 * lay out the document before writing it.
 */
package app.bridge

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import androidx.work.WorkManager
import app.http.call.JsonHelpers
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.ReactHostImpl
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.core.offline.OfflineWorker
import events.RunEvent
import events.RunEventEmitter
import events.RunEventType
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * Job directories whose manifest cannot be read are skipped. For example, scope "a" matches jobs
 * scoped "a" and "a:b" but not "ab".
 */
internal suspend fun removeScopedJobs(playback: Playback, scope: String) {
    playback.jobsDir.listFiles()?.filter { it.isDirectory }?.forEach { job ->
        val manifest = runCatching { playback.readManifest(job.name) }.getOrNull() ?: return@forEach
        val jobScope = JsonHelpers.getStringOrDefault(manifest, "scope", "")
        // Matches the scope itself and any of its sub-scopes ("scope:...").
        if (jobScope != scope && !jobScope.startsWith("$scope:")) return@forEach
        // The job state is cleared before its work is cancelled and its files deleted.
        playback.updateJobState(job.name, null)
        // get() blocks the calling thread until WorkManager finishes cancelling the job's unique
        // work, so deletion starts only afterwards.
        WorkManager.getInstance(playback.context).cancelUniqueWork("offline:${job.name}").result.get()
        // Deletion happens under the job's lock, and check throws if deleteRecursively fails,
        // which ends the loop for any remaining jobs.
        playback.jobLock(job.name).withLock { check(playback.jobDir(job.name).deleteRecursively()) }
        // The lock entry is removed only after withLock has released it.
        playback.jobLocks.remove(job.name)
    }
}

/**
 * Results come back through the Ref holders: eventBridge receives the emitter and eventId receives
 * the id the START event was dispatched with.
 */
internal suspend fun emitRunEvent(
    application: WelraNiaApplication,
    eventBridge: Ref.ObjectRef<RunEventEmitter?>,
    runListener: ModuleEventListener,
    eventId: Ref.IntRef,
    id: String,
    runId: String,
    worker: OfflineWorker,
) {
    val host = application.reactHost.value as ReactHostImpl
    // Without a running React context, start the host and wait until it is initialized.
    val context = host.currentReactContext ?: suspendCancellableCoroutine<ReactContext> { continuation ->
        val listener = object : ReactInstanceEventListener {
            override fun onReactContextInitialized(reactContext: ReactContext) {
                // The listener removes itself, so it resumes the continuation at most once.
                host.removeReactInstanceEventListener(this)
                continuation.resume(reactContext)
            }
        }
        host.addReactInstanceEventListener(listener)
        continuation.invokeOnCancellation { host.removeReactInstanceEventListener(listener) }
        // The host is started only after the listener is registered, so the initialization
        // callback cannot be missed.
        host.start()
    }
    eventBridge.element = RunEventEmitter.get(context)
    // runListener is registered before the START event is dispatched.
    eventBridge.element!!.addListener(runListener)
    val bridge = eventBridge.element!!
    val event = Arguments.createMap().apply {
        putString("id", id)
        putString("runId", runId)
        putString("scope", worker.inputData.getString("scope"))
    }
    val runEvent = RunEvent(event, RunEventType.START)
    // Locking on the emitter makes the increment and dispatch one step, so ids reach dispatch in
    // increasing order; if the counter is at 4, the event goes out as 5 and eventId becomes 5.
    val nextId = synchronized(bridge) {
        val incremented = bridge.nextEventId.incrementAndGet()
        bridge.dispatch(runEvent, incremented)
        incremented
    }
    eventId.element = nextId
}

internal suspend fun renderPdf(context: Context, html: String, output: File) {
    val webView = WebView(context)
    val cancellationSignal = CancellationSignal()
    var adapter: PrintDocumentAdapter? = null
    var descriptor: ParcelFileDescriptor? = null
    try {
        // One 60-second limit covers both layout and write.
        withTimeout(60_000) {
            // The callback stores the adapter that onLayout and onWrite below depend on.
            webView.printHtmlToWithCompatRetry(html, output, printAttrs()) { adapter = it }
            suspendCancellableCoroutine { continuation ->
                cancellationSignal.setOnCancelListener { if (continuation.isActive) continuation.resume(Unit) }
                // Passing null old attributes asks for a first layout, which must complete before
                // onWrite.
                adapter!!.onLayout(
                    null,
                    printAttrs(),
                    cancellationSignal,
                    object : PrintDocumentAdapter.LayoutResultCallback() {
                        override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                            continuation.resume(Unit)
                        }

                        override fun onLayoutFailed(error: CharSequence?) {
                            continuation.resumeWithException(IllegalStateException(error?.toString() ?: "PDF_FAILED"))
                        }

                        override fun onLayoutCancelled() {
                            // A cancelled layout is reported the same way as a failed one.
                            continuation.resumeWithException(IllegalStateException("PDF_FAILED"))
                        }
                    },
                    Bundle(),
                )
            }
            descriptor = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_WRITE)
            suspendCancellableCoroutine<Unit> { continuation ->
                cancellationSignal.setOnCancelListener { if (continuation.isActive) continuation.resume(Unit) }
                adapter!!.onWrite(
                    arrayOf(PageRange.ALL_PAGES),
                    descriptor,
                    cancellationSignal,
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFinished(pages: Array<PageRange>?) {
                            continuation.resume(Unit)
                        }

                        override fun onWriteFailed(error: CharSequence?) {
                            continuation.resumeWithException(IllegalStateException(error?.toString() ?: "PDF_FAILED"))
                        }
                    },
                )
            }
        }
    } finally {
        // Cleanup runs on success, failure or timeout: the signal is cancelled, the descriptor
        // closed, the adapter finished, then the WebView destroyed.
        cancellationSignal.cancel()
        descriptor?.close()
        adapter?.onFinish()
        webView.destroy()
    }
}
