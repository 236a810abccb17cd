package playback

import android.content.ContextWrapper
import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import app.diagnostics.DiagnosticLog
import com.welrania.app.R
import com.welrania.app.media.PlayerState
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import tracing.traceBridgeEvent

/**
 * The "Welrania" message listener of the embedded YouTube page: turns its JSON status messages
 * into logged events and player states. On ready it restores the stored position, play flag and
 * speed on the page; error codes 100 (unavailable), 101 and 150 (embedding denied) and any other
 * (connection) become the state's error text.
 */
class YoutubeBridge(
    private val controller: app.media.EmbeddedPlayerControl,
    private val webView: WebView,
    private val onReport: (PlayerState) -> Unit,
    private val context: ContextWrapper,
    private val firstPlay: Ref.BooleanRef,
    private val lastErrorCode: Ref.LongRef,
    private val session: Ref.ObjectRef<String>,
    private val startedAt: Ref.LongRef,
) : WebViewCompat.WebMessageListener {

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) {
        // Messages from a web view the controller no longer holds are dropped.
        if (!isMainFrame || controller.webView !== webView) return
        // A message that does not parse as a JSON object is dropped.
        val doc = runCatching { Json.parseToJsonElement(message.data ?: "") as? JsonObject }.getOrNull() ?: return
        val sessionStatus = doc.text("sessionStatus")
        if (sessionStatus in listOf("PAGE_LOGGED_IN", "PAGE_LOGGED_OUT", "PAGE_LOGIN_UNKNOWN")) {
            // A session status is only logged; no state update follows.
            traceBridgeEvent(session, startedAt, "embed_session", "code" to sessionStatus)
            return
        }
        if (doc.text("bridgeError") == "PLAYER_API_UNAVAILABLE") {
            traceBridgeEvent(session, startedAt, "bridge_failed", "code" to "PLAYER_API_UNAVAILABLE")
            onReport(PlayerState(error = context.getString(R.string.youtube_connection)))
            return
        }
        val ready = doc.flag("ready")
        if (!ready && !controller.ready) return
        if (ready) {
            // The stored position (90000 ms is sent as 90.0), play flag and speed go to the page,
            // and no state is emitted.
            traceBridgeEvent(session, startedAt, "iframe_ready")
            controller.webView = webView
            controller.ready = true
            webView.evaluateJavascript(
                "window.restorePosition?.(${controller.position / 1000.0},${controller.playing});window.setSpeed?.(${controller.speed})",
                null,
            )
            return
        }
        // first_play is logged once per page load; the client clears the flag on page start.
        if (!firstPlay.element && doc.flag("playing")) {
            firstPlay.element = true
            traceBridgeEvent(session, startedAt, "first_play")
        }
        val errorCode = doc.number("errorCode")
        // Logged only when the code changes to a non-zero value; a return to 0 only resets it.
        if (errorCode != lastErrorCode.element) {
            if (errorCode != 0L) DiagnosticLog.logCode("youtube", "iframe_error", errorCode.toInt())
            lastErrorCode.element = errorCode
        }
        val error = when (errorCode) {
            0L -> null
            100L -> context.getString(R.string.youtube_unavailable)
            101L, 150L -> context.getString(R.string.youtube_embed_denied)
            else -> context.getString(R.string.youtube_connection)
        }
        // Entries that are not numbers are skipped.
        val rates = (doc["rates"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> !p.isString }?.doubleOrNull }
        onReport(
            PlayerState(
                position = doc.number("position"),
                duration = doc.number("duration"),
                playing = doc.flag("playing"),
                buffering = doc.flag("buffering"),
                error = error,
                playWhenReady = doc.flag("playWhenReady"),
                rate = (doc["rate"] as? JsonPrimitive)?.doubleOrNull ?: 0.0,
                rates = rates,
                surfaceReady = doc.flag("surfaceReady"),
                ended = doc.flag("ended"),
            ),
        )
    }

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""

    private fun JsonObject.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

    private fun JsonObject.number(key: String): Long =
        (this[key] as? JsonPrimitive)?.let { it.longOrNull ?: it.doubleOrNull?.toLong() } ?: 0L
}
