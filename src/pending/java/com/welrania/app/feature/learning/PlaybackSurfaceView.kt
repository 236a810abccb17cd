/*
 * A React Native view that hosts exactly one playback child: a WebView running the YouTube embed
 * with an injected bridge script, an mpv-backed view, or a media3 PlayerView. The source, video,
 * playbackEngine and topCornerRadius setters call refreshSurface. It derives a key from those
 * values and rebuilds the child only when the key changes, first tearing down the old child
 * through logDispose. refreshSurface does nothing until the view is attached, so
 * onAttachedToWindow triggers the first build. The host lifecycle callbacks track resume state, so
 * a WebView lost to a renderer crash is rebuilt only while the host is resumed.
 */
package com.welrania.app.feature.learning

import android.content.ContextWrapper
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.common.LifecycleState
import com.facebook.react.uimanager.ThemedReactContext
import com.welrania.app.R
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.app.MainActivity
import app.diagnostics.DiagnosticLog
import kotlin.jvm.internal.Ref
import media.EmbedMessageListener
import app.media.EmbedWebViewClient
import media.PlaybackState
import telemetry.BridgeLog
import java.util.LinkedHashSet
import java.util.regex.Pattern

class PlaybackSurfaceView(
    private val themedContext: ThemedReactContext,
) : FrameLayout(themedContext),
    LifecycleEventListener {
    /**
     * The setter pushes the value to the activity only while attached. Attach pushes the current
     * value and detach clears it, so the activity holds the value of the attached surface. The
     * decor view is invalidated only when a rotation overlay exists, so that the overlay redraws.
     */
    var rotationLayout: String? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                activity?.let {
                    it.rotationLayout = value
                    if (it.rotationOverlay != null) {
                        it.window.decorView.invalidate()
                    }
                }
            }
        }
    var source: String = "youtube"
        set(value) {
            // Repeated prop sets with an unchanged value return here instead of tearing down and
            // rebuilding the child.
            if (field == value) return
            field = value
            refreshSurface()
        }
    var video: String = ""
        set(value) {
            if (field == value) return
            field = value
            refreshSurface()
        }
    var playbackEngine: String = ""
        set(value) {
            if (field == value) return
            field = value
            refreshSurface()
        }
    var topCornerRadius: Float = 0f
        set(value) {
            // The child is rebuilt only when the radius crosses zero, because the surface key
            // records just whether the radius is positive. Going from 8f to 12f only reclips the
            // outline, while going from 0f to 8f rebuilds the native child from the clip_player
            // layout.
            val was = field > 0f
            field = value
            clipToOutline = value > 0f
            invalidateOutline()
            if (was != value > 0f) refreshSurface()
        }
    val surfaceId: Int = System.identityHashCode(this)

    private var webView: WebView? = null
    private var playerView: PlayerView? = null
    /**
     * Holds the key of the current child. An empty key means no child, which forces the next
     * refreshSurface call to build one.
     */
    private var surfaceKey = ""
    /**
     * Set after the WebView renderer died and the module asked for a rebuild. While it is true,
     * refreshSurface waits for the host to resume.
     */
    private var rendererGone = false
    private var hostResumed = false
    private val moduleDelegate = lazy {
        (themedContext.applicationContext as WelraNiaApplication).component.playback.playerModule()
    }
    private val module: PlayerModule get() = moduleDelegate.value

    init {
        setOutlineProvider(TopCornerOutlineProvider(this))
    }

    override fun onAttachedToWindow() {
        DiagnosticLog.logLine("player_surface_attach surface=$surfaceId web=$useWeb")
        super.onAttachedToWindow()
        // The current lifecycle is read here because a resume may have happened before this
        // listener was registered.
        hostResumed = themedContext.reactApplicationContext.lifecycleState == LifecycleState.RESUMED
        activity?.let {
            it.rotationLayout = rotationLayout
            if (it.rotationOverlay != null) {
                it.window.decorView.invalidate()
            }
        }
        themedContext.addLifecycleEventListener(this)
        refreshSurface()
    }

    override fun onDetachedFromWindow() {
        DiagnosticLog.logLine("player_surface_detach surface=$surfaceId web=$useWeb")
        hostResumed = false
        activity?.let {
            it.rotationLayout = null
            if (it.rotationOverlay != null) {
                it.window.decorView.invalidate()
            }
        }
        themedContext.removeLifecycleEventListener(this)
        super.onDetachedFromWindow()
    }

    override fun onHostResume() {
        hostResumed = true
        // The retry runs on a later frame and only when a renderer crash left the surface pending.
        post {
            if (isAttachedToWindow && rendererGone) {
                refreshSurface()
            }
        }
    }

    override fun onHostPause() {
        hostResumed = false
    }

    override fun onHostDestroy() {
        hostResumed = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        layoutChild()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The top-corner outline depends on the view size, so it is recomputed when the size
        // changes.
        invalidateOutline()
    }

    private val activity: MainActivity?
        get() = themedContext.reactApplicationContext.currentActivity as? MainActivity

    private val useWeb: Boolean
        get() = if (playbackEngine.isBlank()) source == "youtube" else playbackEngine == "iframe"

    /**
     * The controller's WebView reference is cleared only if it still points at this surface's
     * view. Clearing surfaceKey makes the next refreshSurface build a fresh child.
     */
    fun logDispose() {
        DiagnosticLog.trace("player_surface_dispose surface=$surfaceId hasWeb=${webView != null} hasPlayer=${playerView != null}") {
            rendererGone = false
            val view = webView
            if (view != null) {
                if (module.youtube.webView === view) {
                    module.youtube.webView = null
                }
                view.stopLoading()
                view.destroy()
            }
            webView = null
            playerView?.player = null
            playerView = null
            removeAllViews()
            surfaceKey = ""
        }
    }

    fun layoutChild() {
        if (childCount == 0) return
        val child = getChildAt(0)
        child.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        child.layout(0, 0, width, height)
    }

    fun refreshSurface() {
        if (!isAttachedToWindow) return
        if (rendererGone && !hostResumed) return
        // For example, video "abc" on the web path yields "youtube:abc", and native playback with
        // radius 8f yields "native:true". Changing the radius from 8f to 4f keeps the key, so
        // nothing is rebuilt.
        val key = if (useWeb) {
            "youtube:$video"
        } else if (playbackEngine == "mpv") {
            "mpv:${topCornerRadius > 0f}"
        } else {
            "native:${topCornerRadius > 0f}"
        }
        // In web mode a blank video leaves the existing child in place.
        if (surfaceKey == key || useWeb && video.isBlank()) return
        DiagnosticLog.trace("player_surface_render surface=$surfaceId web=$useWeb texture=${!useWeb && topCornerRadius > 0f}") {
            logDispose()
            surfaceKey = key
            // The activity is preferred as the context for child views, with the themed context as
            // a fallback.
            val playerThemedContext: ContextWrapper =
                themedContext.reactApplicationContext.currentActivity ?: themedContext
            val child: View = if (useWeb) {
                val id = video
                val controller = module.youtube
                // The callbacks capture the id at build time, so their reports stay tagged with
                // the video this WebView was built for even if video changes later.
                val onRendererGone = { view: WebView -> onWebRendererGone(id, view) }
                val onSurfaceCreated = { reportSurfaceCreated(id) }
                val onState = { state: PlaybackState -> reported(id, state) }
                val view = WebView(playerThemedContext)
                // The id is later substituted into the embed URL and the bridge script. The check
                // throws IllegalArgumentException for anything but 11 letters, digits, '_' or '-',
                // before the view is handed to the controller.
                require(Pattern.compile("^[A-Za-z0-9_-]{11}$").matcher(id).matches())
                controller.webView = view
                controller.bridgeReady = false
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.settings.mediaPlaybackRequiresUserGesture = false
                view.settings.allowFileAccess = false
                view.settings.allowContentAccess = false
                val cookies = CookieManager.getInstance()
                cookies.setAcceptCookie(true)
                cookies.setAcceptThirdPartyCookies(view, true)
                // The same origin is sent as the origin and widget_referrer query parameters and
                // as the Referer header on load.
                val origin = "https://${playerThemedContext.packageName}"
                val builder = Uri.parse("https://www.youtube.com/embed/$id").buildUpon()
                val query = mapOf(
                    "enablejsapi" to "1",
                    "playsinline" to "1",
                    "controls" to "0",
                    "fs" to "0",
                    "rel" to "0",
                    "iv_load_policy" to "3",
                    "cc_load_policy" to "0",
                    "disablekb" to "1",
                    "origin" to origin,
                    "widget_referrer" to origin,
                )
                for ((name, value) in query) {
                    builder.appendQueryParameter(name, value)
                }
                val uri = builder.build()
                // Inline body of the bridge page's <script> element, bound to this video.
                val script = controller.bridgeHtml
                    .substringAfter("<script>", "")
                    .substringBefore("</script>", "")
                    .replace("__VIDEO_ID__", id)
                // When the script tags are missing, the empty defaults produce a blank script and
                // the build fails here.
                if (script.isBlank()) {
                    throw IllegalStateException("YouTube bridge unavailable")
                }
                val documentStartSupported =
                    WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)
                // These mutable holders are shared between the page client and the message
                // listener, so both read and update the same stage, start time, connection flag
                // and last-message time.
                val startedAt = Ref.LongRef()
                startedAt.element = SystemClock.elapsedRealtime()
                val stage = Ref.ObjectRef<String>()
                stage.element = ""
                val bridgeConnected = Ref.BooleanRef()
                val lastMessageAt = Ref.LongRef()
                val reportedEvents = LinkedHashSet<String>()
                view.webViewClient = EmbedWebViewClient(
                    controller,
                    startedAt,
                    stage,
                    bridgeConnected,
                    lastMessageAt,
                    reportedEvents,
                    onSurfaceCreated,
                    documentStartSupported,
                    script,
                    id,
                    onState,
                    playerThemedContext,
                    onRendererGone,
                )
                // Without web message listener support, an error state is reported and the URL is
                // never loaded, though the empty WebView still becomes the child.
                if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                    BridgeLog.event(stage, startedAt, "bridge_failed", "code" to "WEB_MESSAGE_UNSUPPORTED")
                    onState(PlaybackState(errorMessage = playerThemedContext.getString(R.string.youtube_connection)))
                } else {
                    // Only frames from the YouTube origin can post to the "Welrania" object.
                    WebViewCompat.addWebMessageListener(
                        view,
                        "Welrania",
                        setOf("https://www.youtube.com"),
                        EmbedMessageListener(
                            controller,
                            view,
                            onState,
                            playerThemedContext,
                            bridgeConnected,
                            lastMessageAt,
                            stage,
                            startedAt,
                        ),
                    )
                    if (documentStartSupported) {
                        // The bridge script is injected at document start only when supported, and
                        // only into frames from the YouTube origin. The client receives the script
                        // and the support flag in either case.
                        WebViewCompat.addDocumentStartJavaScript(view, script, setOf("https://www.youtube.com"))
                    }
                    view.loadUrl(uri.toString(), mapOf("Referer" to origin))
                }
                webView = view
                view
            } else if (playbackEngine == "mpv") {
                val player = (playerThemedContext.applicationContext as WelraNiaApplication)
                    .component.playback.mpvPlayer()
                if (topCornerRadius > 0f) {
                    // The choice between the two views follows the same radius flag that the
                    // surface key records.
                    PlayerTextureView(playerThemedContext, player)
                } else {
                    VideoSurfaceView(playerThemedContext, player)
                }
            } else {
                val view = if (topCornerRadius > 0f) {
                    val inflater = LayoutInflater.from(playerThemedContext)
                    // Inflating with this view as parent supplies layout params without attaching
                    // the view, because addView below attaches it.
                    inflater.inflate(R.layout.clip_player, this, false) as PlayerView
                } else {
                    PlayerView(playerThemedContext)
                }
                view.useController = false
                val playback =
                    (playerThemedContext.applicationContext as WelraNiaApplication)
                        .component
                        .playback
                // The shared player is prepared before it is bound to the view.
                playback.preparePlayer()
                view.player = playback.player
                playerView = view
                view
            }
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // The child is added outside a layout pass, so sizing is deferred to a post rather
            // than left to wait for the next layout.
            post { layoutChild() }
        }
    }

    private fun reported(key: String, state: PlaybackState) {
        module.reported(key, state)
    }

    private fun reportSurfaceCreated(key: String) {
        module.onYouTubeSurfaceCreated(key)
    }

    /**
     * Crash callbacks from WebViews that are no longer current are ignored.
     */
    private fun onWebRendererGone(key: String, view: WebView) {
        if (webView !== view) return
        val ownsPlayer = module.youtube.webView === view
        if (ownsPlayer) module.youtube.webView = null
        webView = null
        removeView(view)
        view.destroy()
        surfaceKey = ""
        // rendererGone becomes true only if this view owned the controller and the module accepts
        // the crash. The posted refresh then rebuilds the view, or waits for onHostResume if the
        // host is paused; the cleared surfaceKey keeps that rebuild from being skipped.
        rendererGone = ownsPlayer && module.onYouTubeRendererGone(key)
        if (rendererGone) {
            post { refreshSurface() }
        }
    }

}
