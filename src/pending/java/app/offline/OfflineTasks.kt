/*
 * Removes stored offline items for a scope, starts a headless React task for an offline worker,
 * and prints a web page to a PDF file. cancelForScope scans each item directory, reads its
 * validated state, and clears items whose scope matches. startReact waits for a React context if
 * there is none, builds a payload from the ids and the worker's scope, and keeps the task id it
 * receives. printPage gives the PDF write 60 seconds and always releases its resources afterwards.
 */
package app.offline

import android.content.Context
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PrintDocumentAdapter
import android.webkit.WebView
import app.api.getJsonString
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.runtime.ReactHostImpl
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.core.offline.OfflineWorker
import com.welrania.app.feature.learning.writePdf
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

private class OfflineTasks(
  private val id: String,
  private val runId: String
) {
  var taskContext: p9.b_2? = null
  var taskId = 0

  suspend fun cancelForScope(repository: OfflineDownloader, scope: String) {
    val keyedItems = repository.directory.listFiles()?.filter(File::isDirectory) ?: emptyList()

    for (entry in keyedItems) {
      // If reading or validating the state throws or returns null, that directory is skipped and
      // the loop goes on.
      val keyedState = runCatching { repository.getValidatedState(entry.name) }.getOrNull() ?: continue
      val keyedScope = getJsonString(keyedState, "scope", "")
      // Matches the scope itself and its child scopes. With scope "course", both "course" and
      // "course:7" match, but "courses" does not.
      if (keyedScope != scope && !keyedScope.startsWith("$scope:")) {
        continue
      }

      repository.cancelDownloads(entry.name, null)
      (i5.r_2.x(repository.context).w("offline:" + entry.name).a as v.k).get()
      // The delete runs under the item's file mutex so it cannot overlap a state write made under
      // the same lock. check throws if deleteRecursively returns false, which stops the loop.
      repository.fileMutex(entry.name).withLock {
        check(repository.itemDirectory(entry.name).deleteRecursively())
      }
      // Clearing the epoch mark means a permit request for this key cannot reuse an old permit.
      repository.activeItem.remove(entry.name)
    }
  }

  suspend fun startReact(app: WelraNiaApplication, worker: OfflineWorker, listener: OfflineTaskListener) {
    val host = app.reactHost as ReactHostImpl
    // Wait for the React context when the host has not created one yet.
    val reactContext: ReactContext = host.currentReactContext ?: suspendCancellableCoroutine<ReactContext> { continuation ->
      val readyListener = ReactReadyListener(host, continuation)
      // The listener is added before host.start() so that a ready event cannot be missed. It is
      // removed again if the coroutine is cancelled.
      host.addReactInstanceEventListener(readyListener)
      continuation.invokeOnCancellation { host.removeReactInstanceEventListener(readyListener) }
      host.start()
    }

    taskContext = jp.d_2.i(reactContext)
    taskContext!!.a(listener)
    val headlessContext = taskContext!!
    val payload: WritableMap = Arguments.createMap().apply {
      putString("id", id)
      putString("runId", runId)
      putString("scope", worker.inputData.getString("scope"))
    }
    val config = p9.a_2(payload, p9.d_2.a)
    // Take the next task id and start the task under the same lock.
    taskId = synchronized(headlessContext) {
      val nextId = headlessContext.c.incrementAndGet()
      headlessContext.c(config, nextId)
      nextId
    }
  }

  suspend fun printPage(context: Context, pageUrl: String, outputFile: File) {
    val webView = WebView(context)
    val signal = CancellationSignal()
    var documentAdapter: PrintDocumentAdapter? = null
    var parcelFileDescriptor: ParcelFileDescriptor? = null

    try {
      // After 60 000 ms, withTimeout throws a cancellation exception. The finally block still
      // runs.
      withTimeout(60000L) {
        writePdf(webView, pageUrl, outputFile, { documentAdapter = it }, { parcelFileDescriptor = it }, signal)
      }
    } finally {
      // The signal is cancelled first, then the descriptor and adapter captured by the callbacks
      // are released, and the WebView is destroyed last.
      signal.cancel()
      parcelFileDescriptor?.close()
      documentAdapter?.onFinish()
      webView.destroy()
    }
  }
}
