package com.welrania.app.feature.learning

import android.graphics.Outline
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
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
import app.diagnostics.DiagnosticLog2 as DiagnosticsLogger
import kotlin.jvm.internal.Ref
import com.welrania.app.media.PlayerState as PlaybackState
import playback.YoutubeBridge
import app.media.YoutubeWebViewClient
import tracing.traceBridgeEvent

class PlayerSurfaceView(@JvmField val reactContext: ThemedReactContext) :
  FrameLayout(reactContext),
  LifecycleEventListener {
  // Applied through the view's outline provider; the view clips to its outline only while the
  // radius is positive.
  var topCornerRadius: Float = 0f
    set(value) {
      // Compared before the field is overwritten, because it needs the old value.
      val activationChanged = (field > 0f) != (value > 0f)
      field = value
      clipToOutline = value > 0f
      invalidateOutline()
      // Flipping between clipped and unclipped changes the render view's identity (a TextureView
      // and a SurfaceView cannot be swapped in place).
      if (activationChanged) renderIfNeeded()
    }
  private var webView: WebView? = null
  private var playerView: PlayerView? = null
  private val surfaceId = System.identityHashCode(this)

  // Set when the web view's renderer died and the module asked for a re-render; rendering then
  // waits until the host is resumed.
  @JvmField internal var rendererGone = false

  // Tracks the host-app resume state independently of the view's window attachment.
  @JvmField internal var hostResumed = false

  // Each setter returns early if its value is unchanged, so no-op updates never re-render the
  // player.
  var video: String = ""
    set(value) {
      if (value != field) {
        field = value
        renderIfNeeded()
      }
    }
  var source: String = "youtube"
    set(value) {
      if (value != field) {
        field = value
        renderIfNeeded()
      }
    }
  // When set, overrides [source] in choosing between the web and the native player.
  var playbackEngine: String = ""
    set(value) {
      if (value != field) {
        field = value
        renderIfNeeded()
      }
    }

  init {
    outlineProvider =
      object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
          // Extends the rounded rect below the bottom edge so only the top corners are rounded.
          val radius = topCornerRadius
          // With a radius of 16 on a 200-pixel-high view, the rect is 216 high, so its rounded
          // bottom corners fall outside the view.
          outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
        }
      }
  }

  // The rotation layout the player module's JS asks for. This build's activity draws no rotation
  // overlay, so the value is only kept.
  var rotationLayout: String? = null

  private var renderedKey = ""
  val module: PlayerModule by lazy {
    reactContext.reactApplicationContext.getNativeModule(PlayerModule::class.java)!!
  }
  private val useWeb: Boolean
    get() = if (playbackEngine.isBlank()) source == "youtube" else playbackEngine == "iframe"

  override fun onAttachedToWindow() {
    DiagnosticsLogger.log("player_surface_attach surface=$surfaceId web=$useWeb")
    super.onAttachedToWindow()
    // The host may have resumed before this view attached, so the flag is read from the current
    // state instead of waiting for a callback.
    hostResumed = reactContext.reactApplicationContext.lifecycleState == LifecycleState.RESUMED
    reactContext.addLifecycleEventListener(this)
    renderIfNeeded()
  }

  override fun onDetachedFromWindow() {
    DiagnosticsLogger.log("player_surface_detach surface=$surfaceId web=$useWeb")
    // The listener is removed below, so no further callbacks would correct this flag.
    hostResumed = false
    reactContext.removeLifecycleEventListener(this)
    super.onDetachedFromWindow()
  }

  override fun onHostResume() {
    hostResumed = true
    // A player whose renderer died in the background is re-rendered only now that the app is
    // foregrounded.
    post { renderIfNeeded() }
  }

  override fun onHostPause() {
    hostResumed = false
  }

  override fun onHostDestroy() {
    hostResumed = false
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    invalidateOutline()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    layoutChild()
  }

  /**
   * The single child always takes exactly this view's size, for example 360 by 203 pixels when the
   * view is 360 by 203.
   */
  fun layoutChild() {
    if (childCount == 0) return
    val child = getChildAt(0)
    child.measure(
      MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
    )
    child.layout(0, 0, width, height)
  }

  fun renderIfNeeded() {
    if (!isAttachedToWindow) return
    if (rendererGone && !hostResumed) return
    // A native key depends only on clipping, so changing the video alone never rebuilds a native
    // player. A web key changes with each video.
    val key =
      when {
        useWeb -> "youtube:$video"
        else -> "native:${topCornerRadius > 0f}"
      }
    if (renderedKey == key) return
    // A web player can only embed a real video id.
    if (useWeb && video.isBlank()) return
    val webPlayer = useWeb
    val textured = !useWeb && topCornerRadius > 0f
    DiagnosticsLogger.timed(
      "player_surface_render surface=$surfaceId web=$webPlayer texture=$textured",
    ) {
      // releaseSurface resets renderedKey to an empty string, so the new key must be stored after
      // disposal, not before.
      logDisposal()
      renderedKey = key

      @Suppress("DEPRECATION")
      val activity = reactContext.reactApplicationContext.currentActivity ?: reactContext

      val child: View = if (useWeb) {
        // Captured once so that the callbacks stay bound to this video even if the property
        // changes later.
        val id = video
        val controller = module.youtube
        val onGone = { target: WebView -> onRendererGone(id, target) }
        val onSurfaceCreated = { module.onYouTubeSurfaceCreated(id) }
        val onReport = { state: PlaybackState -> module.reported(id, state) }
        val web = WebView(activity)
        // Throws unless the id is exactly 11 letters, digits, underscores or hyphens. This runs
        // before the id reaches the URL path or the bridge script.
        require(Regex("^[A-Za-z0-9_-]{11}$").matches(id))
        controller.webView = web
        controller.loaded = false
        web.settings.apply {
          javaScriptEnabled = true
          domStorageEnabled = true
          mediaPlaybackRequiresUserGesture = false
          allowFileAccess = false
          allowContentAccess = false
        }
        CookieManager.getInstance().apply {
          setAcceptCookie(true)
          setAcceptThirdPartyCookies(web, true)
        }
        // Used as the origin, the widget referrer and the Referer header, so all three match.
        val referer = "https://${activity.packageName}"
        val embedParams =
          linkedMapOf(
            "enablejsapi" to "1",
            "playsinline" to "1",
            "controls" to "0",
            "fs" to "0",
            "rel" to "0",
            "iv_load_policy" to "3",
            "cc_load_policy" to "0",
            "disablekb" to "1",
            "origin" to referer,
            "widget_referrer" to referer,
          )
        // Parameters are appended in insertion order, and each value is encoded by
        // appendQueryParameter.
        val embedUrl =
          embedParams.entries
            .fold(Uri.parse("https://www.youtube.com/embed/$id").buildUpon()) { uri, (key, value) ->
              uri.appendQueryParameter(key, value)
            }
            .build()
        // The bridge script is the body of the controller's script tag, bound to this video.
        val bridgeScript =
          controller
            .url
            .substringAfter("<script>", "")
            .substringBefore("</script>", "")
            .replace("__VIDEO_ID__", id)
            .ifBlank { throw IllegalStateException("YouTube bridge unavailable") }
        val documentStart = WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)
        // State shared between the web view client and the message bridge.
        val startedAt = Ref.LongRef().apply { element = SystemClock.elapsedRealtime() }
        val lastEvent = Ref.ObjectRef<String>().apply { element = "" }
        val ready = Ref.BooleanRef()
        val lastMessageAt = Ref.LongRef()
        val seenKeys = LinkedHashSet<String>()
        web.webViewClient =
          YoutubeWebViewClient(
            controller,
            startedAt,
            lastEvent,
            ready,
            lastMessageAt,
            seenKeys,
            onSurfaceCreated,
            documentStart,
            bridgeScript,
            id,
            onReport,
            activity,
            onGone,
          )
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
          // Without a message listener the bridge cannot connect, so the player reports a
          // connection error instead of loading the embed.
          traceBridgeEvent(lastEvent, startedAt, "bridge_failed", "code" to "WEB_MESSAGE_UNSUPPORTED")
          onReport(PlaybackState(error = activity.getString(R.string.youtube_connection)))
        } else {
          val rendererBridge =
            YoutubeBridge(controller, web, onReport, activity, ready, lastMessageAt, lastEvent, startedAt)
          // Only pages from the YouTube origin can post to the Welrania listener. Messages from
          // other origins are not delivered.
          WebViewCompat.addWebMessageListener(
            web,
            "Welrania",
            setOf("https://www.youtube.com"),
            rendererBridge,
          )
          if (documentStart) {
            WebViewCompat.addDocumentStartJavaScript(
              web,
              bridgeScript,
              setOf("https://www.youtube.com"),
            )
          }
          web.loadUrl(embedUrl.toString(), mapOf("Referer" to referer))
        }
        // Kept even when the embed never loads, so that releaseSurface still destroys this web
        // view.
        webView = web
        web
      } else {
        val frame = if (topCornerRadius > 0f) {
          // A SurfaceView can never be clipped (its surface is composited separately), so a
          // clipping surface is built from the clip player layout instead.
          LayoutInflater.from(activity).inflate(R.layout.clip_player, this, false) as PlayerView
        } else {
          PlayerView(activity)
        }
        frame.useController = false
        val player = (activity.applicationContext as WelraNiaApplication).container.player
        player.acquire()
        frame.player = player.exo
        playerView = frame
        frame
      }

      addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
      // Sizes the child again after the pass in which it is added.
      post { layoutChild() }
    }
  }

  fun releaseSurface() {
    rendererGone = false
    webView?.let { released ->
      if (module.youtube.webView === released) {
        module.youtube.webView = null
      }
      released.stopLoading()
      released.destroy()
    }
    webView = null
    playerView?.player = null
    playerView = null
    removeAllViews()
    // Cleared so the next renderIfNeeded call builds a new surface.
    renderedKey = ""
  }

  fun onRendererGone(videoId: String, target: WebView) {
    // A released surface's dying renderer is expected teardown, not a failure to report.
    if (webView !== target) return
    val owned = module.youtube.webView === target
    if (owned) {
      module.youtube.webView = null
    }
    webView = null
    // Detached before it is destroyed, so the hierarchy never holds a destroyed web view.
    removeView(target)
    target.destroy()
    renderedKey = ""
    // Set only when this surface owned the controller's web view and the module asks for a
    // re-render.
    rendererGone = owned && module.onYouTubeRendererGone(videoId)
    if (rendererGone) {
      // Re-render only once the app is foregrounded — see renderIfNeeded.
      post { renderIfNeeded() }
    }
  }

  fun logDisposal() {
    val hadWeb = webView != null
    val hadPlayer = playerView != null
    DiagnosticsLogger.timed(
      "player_surface_dispose surface=$surfaceId hasWeb=$hadWeb hasPlayer=$hadPlayer",
    ) {
      releaseSurface()
    }
  }
}
