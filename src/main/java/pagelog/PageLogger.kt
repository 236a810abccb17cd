package pagelog

import android.content.ContextWrapper
import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.diagnostics.DiagnosticLog
import app.media.EmbeddedPlayerControl
import com.welrania.app.R
import com.welrania.app.media.PlayerState
import kotlin.jvm.internal.Ref

/**
 * The embedded YouTube page's helpers: stage events of one page load (tagged with the page's
 * session id and the time since it started), the bridge script for pages without document-start
 * scripts, failed requests, and the check that keeps navigation on the embed URL.
 */
object PageLogger {
    /** Logs one stage of the page load under "youtube" with the page session and elapsed ms. */
    @JvmStatic
    fun logPageEvent(session: Ref.ObjectRef<String>, startedAt: Ref.LongRef, event: String, vararg fields: Pair<String, Any?>) {
        val elapsed = SystemClock.elapsedRealtime() - startedAt.element
        DiagnosticLog.logFields(
            "youtube",
            event,
            session.element ?: "",
            *(arrayOf<Pair<*, *>>("elapsedMs" to elapsed) + fields),
        )
    }

    /**
     * Without document-start scripts the bridge is evaluated on the page itself once the embed
     * page of the video is committed or finished; repeats are harmless for the page.
     */
    @JvmStatic
    fun applyPageHooks(documentStart: Boolean, control: EmbeddedPlayerControl, script: String, videoId: String, view: WebView) {
        if (documentStart || control.webView !== view) return
        val url = view.url ?: return
        if (isAllowedHost(Uri.parse(url), videoId)) view.evaluateJavascript(script, null)
    }

    /**
     * Logs each failed request once per status and URL path; a failed main-frame load is reported
     * to the player as a connection error.
     */
    @JvmStatic
    fun logRequestError(
        seen: LinkedHashSet<String>,
        report: (PlayerState) -> Unit,
        context: ContextWrapper,
        session: Ref.ObjectRef<String>,
        startedAt: Ref.LongRef,
        request: WebResourceRequest,
        status: Int,
        http: Boolean,
    ) {
        val key = "$status:${request.url.host}${request.url.path}"
        if (seen.add(key)) {
            logPageEvent(
                session, startedAt, if (http) "http_error" else "request_error",
                "status" to status, "host" to request.url.host, "mainFrame" to request.isForMainFrame,
            )
        }
        if (request.isForMainFrame) report(PlayerState(error = context.getString(R.string.youtube_connection)))
    }

    /** Whether [uri] is the embed page of [videoId] on www.youtube.com over https. */
    @JvmStatic
    fun isAllowedHost(uri: Uri, videoId: String): Boolean =
        uri.scheme == "https" && uri.host == "www.youtube.com" && uri.path == "/embed/$videoId"
}
