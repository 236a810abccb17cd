package app.bridge

import androidx.media3.datasource.DataSource
import app.http.call.MediaRangeDataSource
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement
import java.util.concurrent.CopyOnWriteArrayList

/** A registered run of an offline task, as OfflineStore keeps it in activeSessions. */
class ActiveTask(
    /** The record's retryAt when the run was registered (epoch ms). */
    val retryAt: Long,
    val runId: String,
    val cacheKey: String,
    val policy: JsonElement,
) {
    @Volatile
    var stopped = false

    /** When the network was last found available (elapsedRealtime). */
    @Volatile
    var lastNetworkCheck = 0L

    /** The coroutines working for this run; a stop cancels them. */
    val jobs: MutableList<Job> = CopyOnWriteArrayList()
}

/** Told when a task's run stops. */
fun interface TaskStoppedListener {
    fun notifyTaskStopped(id: String, runId: String)
}

/** Told of a media asset's bytes while it downloads. */
fun interface ProgressListener {
    fun onProgress(id: String, received: Long, total: Long)

    /** A stored video or audio asset (the downloadAsset piece's OfflineMediaObserver call). */
    fun onAssetStored(id: String, received: Long, total: Long) = onProgress(id, received, total)
}

/** The value of response header [name] (any case) of the open range, or null. */
fun MediaRangeDataSource.responseHeader(name: String): String? =
    responseHeaders.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

/** Reads an opened data source as a stream ([kind] 0: the plain reader). */
class DataSourceStream(private val kind: Int, private val source: DataSource) : InputStream() {
    override fun read(): Int {
        val one = ByteArray(1)
        val count = read(one, 0, 1)
        return if (count < 0) -1 else one[0].toInt() and 0xff
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val count = source.read(buffer, offset, length)
        return if (count == androidx.media3.common.C.RESULT_END_OF_INPUT) -1 else count
    }
}

/** The backend as the permit fetch calls it: httpClient.execute posts, localeProvider.update checks the session. */
class OfflinePermitApi(container: app.host.ApiClient) {
    val httpClient = Client(container)
    val localeProvider = SessionCheck(container.sessionStore)

    class Client(private val container: app.host.ApiClient) {
        /** The backend's answer, wrapped as the permit fetch reads it. */
        suspend fun execute(path: String, method: String, body: JsonElement): Any = wk.k_2.wrap(container.api.request(path, method, body))
    }

    class SessionCheck(private val sessionStore: app.storage.SessionStore) {
        /** Throws unless [session] is still the current one. */
        fun update(session: app.storage.Session) = sessionStore.validate(session)
    }
}

/** The offline store under the other build's name (its job members: jobsDir, jobDir, jobLock...). */
typealias Playback = OfflineStore

/** The page setup of the HTML to PDF render: A4 at 300 dpi without margins, as PrintLayoutAction lays out. */
fun printAttrs(): android.print.PrintAttributes = android.print.PrintAttributes.Builder()
    .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4)
    .setResolution(android.print.PrintAttributes.Resolution("pdf", "PDF", 300, 300))
    .setMinMargins(android.print.PrintAttributes.Margins.NO_MARGINS)
    .build()

/**
 * Loads [html] into the WebView and, once the main frame has finished loading, hands the page's
 * print adapter (named after [output]) to [onAdapter]; a main-frame error fails the load.
 */
suspend fun android.webkit.WebView.printHtmlToWithCompatRetry(
    html: String,
    output: java.io.File,
    attributes: android.print.PrintAttributes,
    onAdapter: (android.print.PrintDocumentAdapter) -> Unit,
) {
    kotlinx.coroutines.suspendCancellableCoroutine<Unit> { continuation ->
        webViewClient = object : android.webkit.WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                if (!continuation.isActive) return
                onAdapter(view.createPrintDocumentAdapter(output.name))
                continuation.resumeWith(Result.success(Unit))
            }

            override fun onReceivedError(view: android.webkit.WebView, request: android.webkit.WebResourceRequest, error: android.webkit.WebResourceError) {
                if (request.isForMainFrame && continuation.isActive) {
                    continuation.resumeWith(Result.failure(IllegalStateException(error.description.toString())))
                }
            }
        }
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}

