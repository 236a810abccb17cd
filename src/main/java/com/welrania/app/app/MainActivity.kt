/*
 * Hosts the React Native UI in a single activity and forwards Android lifecycle, intent,
 * permission, key and configuration events to the application's shared React host. Pause, resume
 * and new-intent handling go through diagnostic trace calls, and the super calls for those run
 * from the companion's perform methods, not from the overrides themselves. attachReactSurface
 * builds the root surface, installs it as the content view and schedules its start on the host's
 * executor. Orientation and system-bar appearance are recomputed from the orientationLocked and
 * lightStatusBars flags whenever the surface is attached or the configuration or multi-window mode
 * changes.
 */
package com.welrania.app.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.core.view.h2_2
import androidx.core.view.i2_2
import androidx.core.view.j2_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.t0
import app.callbacks.ConvertFunction
import app.diagnostics.DiagnosticLog
import app.dispatch2.FunctionDispatch
import app.bootstrap.MainActivityAction
import app.bootstrap.MainActivityTask
import app.host.MainActivityLauncher
import app.picker.PickerDelegate
import async.CoroutineRunner
import bridge.BackButtonHandler
import bridge.PermissionAwareHost
import bridge.PermissionCallback
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.appearance.AppearanceModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.c0_2
import com.facebook.react.uimanager.g_2
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.welrania.app.feature.learning.AppModule
import com.welrania.app.feature.learning.NativeReader
import compat.BaseActivity
import compat.LocaleDelegate
import config.LanguageConfig
import flags.FeatureFlagsHolder
import flags.FeatureFlagsOverride
import hosting.AppReactHost
import java.util.concurrent.atomic.AtomicBoolean
import listeners.InstanceEventListener
import logging.HostLogger
import screens.ScreenFragmentFactory
import surface.HostStartCallable
import surface.RootSurface
import surface.RootSurfaceView
import surface.StartSurfaceAction
import surface.SurfaceStartContinuation
import system.SystemLocales
import tasks.TaskRunner
import ui.BackCallback
import ui.BarStyle
import ui.DefaultScrims
import ui.EdgeToEdge28
import ui.EdgeToEdge29
import ui.EdgeToEdge30
import ui.EdgeToEdgeBase
import util.PixelScale

/**
 * Acts as the back-button handler and the permission host for the React layer, with at most one
 * permission callback pending at a time.
 */
class MainActivity : BaseActivity(), BackButtonHandler, PermissionAwareHost {

  var reactSurface: RootSurface? = null
  /**
   * When true, a small screen is held in sensor landscape rather than portrait, and the bars use
   * the first branch of updateSystemBars; each attachReactSurface resets it to false.
   */
  var orientationLocked = false
  /**
   * Locale snapshot from the last onCreate or language change, so onConfigurationChanged can tell
   * locale changes apart from other configuration changes.
   */
  var lastConfig: LanguageConfig? = null
  var lightStatusBars = false
  var visibleFrame: Rect? = null
  var pendingText: String? = null
  var pendingRunnable: Runnable? = null
  val destroyed = AtomicBoolean(false)
  val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Kept in fields so that onDestroy removes the same instances that onCreate registered with the
   * host.
   */
  val beforeDestroyListener = MainActivityAction(this, 0) as () -> Unit
  val hostListener = InstanceEventListener(1, this)

  /**
   * Volume keys are redirected to the active reader page only while its web view is attached,
   * shown and focused; in every other case the system handles them normally.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    val directionJs = when (event.keyCode) {
      KeyEvent.KEYCODE_VOLUME_UP -> "prev"
      KeyEvent.KEYCODE_VOLUME_DOWN -> "next"
      else -> return super.dispatchKeyEvent(event)
    }

    val reader = NativeReader.activeReader?.get() as NativeReader? ?: return super.dispatchKeyEvent(event)
    val webView = reader.webView
    if (reader.released || !reader.active || !webView.isAttachedToWindow || !webView.isShown || !webView.hasWindowFocus()) {
      return super.dispatchKeyEvent(event)
    }

    // Only the first ACTION_DOWN fires the page event, so holding the key sends one event, not a
    // stream of repeats.
    if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
      webView.evaluateJavascript(
        "window.dispatchEvent(new CustomEvent('welrania-volume-key',{detail:{direction:'${directionJs}'}}))",
        null
      )
    }
    // Returns true for the matching ACTION_UP and repeats as well, which keeps the system volume
    // from changing while the reader takes the key.
    return true
  }

  override fun onNewIntent(intent: Intent) {
    DiagnosticLog.scheduleFlush()
    val uri = intent.data
    val mediaReturn = uri?.scheme == "welrania" && uri.host == "player"
    // No super call here: callSuperOnNewIntent, reached through performNewIntent, is the only
    // route to super.onNewIntent.
    DiagnosticLog.trace(
      "activity_intent activity=${System.identityHashCode(this)} mediaReturn=$mediaReturn",
      FunctionDispatch(9, this, intent)
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val host = reactHost as ReactHostImpl
    val method = "onActivityResult(activity = \"$this\", requestCode = \"$requestCode\", resultCode = \"$resultCode\", data = \"$data\")"
    val context = host.c()
    // If the host has no context yet, the result is not queued: the call description and a
    // not-ready message are handed to the host's i() instead.
    if (context != null) {
      context.onActivityResult(this, requestCode, resultCode, data)
      return
    }
    host.i(method, "Tried to access onActivityResult while context is not ready", null)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val host = reactHost as ReactHostImpl
    val context = host.c()
    if (context != null) {
      if ((FeatureFlagsHolder.accessor as FeatureFlagsOverride).enableFontScaleChangesUpdatingLayout()) {
        // Size of 1 sp is sampled before and after the call on the context; only when the two
        // differ are the attached surfaces laid out again.
        val scaleBefore = PixelScale.fromSp(1.0)
        com.bumptech.glide.e_2.p(context)
        // Font scale changed: relayout every attached surface.
        if (scaleBefore != PixelScale.fromSp(1.0)) {
          // Locks on the same set that attachReactSurface adds new surfaces to, so iteration
          // cannot overlap an insertion.
          synchronized(host.h) {
            @Suppress("UNCHECKED_CAST")
            for (attached in host.h as HashSet<RootSurface>) {
              val view = attached.viewRef.get() as RootSurfaceView?
              view?.requestLayout()
            }
          }
        }
      }
      context.getNativeModule(AppearanceModule::class.java)?.onConfigurationChanged(this)
    }
    updateScreenOrientation()
    val newSnapshot = buildConfigSnapshot()
    // Compares the three locale tag lists, so a rotation or other change that leaves the locales
    // alone does not notify AppModule.
    if (newSnapshot != lastConfig) {
      lastConfig = newSnapshot
      (reactHost as ReactHostImpl).c()?.let { currentContext ->
        currentContext.getNativeModule(AppModule::class.java)?.languageConfigurationChanged()
      }
    }
    // Posted to the decor view, so the task runs after this configuration callback has returned,
    // not inside it.
    window.decorView.post(MainActivityTask(this, 0))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The extra is removed after it is read, so a later onCreate with the same retained intent,
    // such as after a configuration change, skips this branch.
    if (intent.getBooleanExtra("welrania.adb.update", false)) {
      intent.removeExtra("welrania.adb.update")
      application as WelraNiaApplication
    }
    // Must be set before super.onCreate, because fragments restored from savedInstanceState are
    // created through the fragment factory during that call.
    supportFragments().fragmentFactory = ScreenFragmentFactory()
    super.onCreate(savedInstanceState)
    // Sets the baseline that the first onConfigurationChanged compares against.
    lastConfig = buildConfigSnapshot()
    setEdgeToEdgeFeatureFlagOn()
    val lightDetector = ConvertFunction(11)
    val light = BarStyle(0, 0, lightDetector)
    val darkDetector = ConvertFunction(11)
    val dark = BarStyle(DefaultScrims.light, DefaultScrims.dark, darkDetector)
    val view = window.decorView
    val isLight = lightDetector.invoke(view.resources) as Boolean
    val isDark = darkDetector.invoke(view.resources) as Boolean
    // Picks the newest edge-to-edge variant the device supports: API 30 and above, then 29, then
    // 28, and the base class below that.
    val impl: EdgeToEdgeBase = when {
      Build.VERSION.SDK_INT >= 30 -> EdgeToEdge30()
      Build.VERSION.SDK_INT >= 29 -> EdgeToEdge29()
      Build.VERSION.SDK_INT >= 28 -> EdgeToEdge28()
      else -> EdgeToEdgeBase()
    }
    impl.setUp(light, dark, window, view, isLight, isDark)
    impl.applyCutoutMode(window)
    CoroutineRunner.launch(t0.e(this@MainActivity), null, null, MainActivityLauncher(this@MainActivity, 1) as Function2<*, *, *>, 3)
    val component = (application as WelraNiaApplication).component
    CoroutineRunner.launch(t0.e(this@MainActivity), null, null, i0_2(16, component, null), 3)
    // Handles a share that launched the activity; later shares arrive through performNewIntent.
    handleSendIntent(intent)
    (reactHost as ReactHostImpl).s.add(beforeDestroyListener)
    (reactHost as ReactHostImpl).r.add(hostListener)
    backDispatcher().addCallback(this, BackCallback(3, this))
    CoroutineRunner.launch(t0.e(this@MainActivity), null, null, i0_2(component, this, null, 17), 3)
    // Runs last, once listeners, back handling and coroutines are in place.
    attachReactSurface()
  }

  override fun onDestroy() {
    // Runs any pending work before teardown, so it is not lost when the handler is cleared below.
    pendingRunnable?.run()
    DiagnosticLog.logLine("activity_destroy activity=${System.identityHashCode(this)} changingConfiguration=$isChangingConfigurations")
    (reactHost as ReactHostImpl).s.remove(beforeDestroyListener)
    (reactHost as ReactHostImpl).r.remove(hostListener)
    // Passing null removes every pending callback and message on the main handler, not only those
    // of one token.
    mainHandler.removeCallbacksAndMessages(null)
    reactSurface?.stop()
    reactSurface = null
    val host = reactHost as ReactHostImpl
    host.n.a("onHostDestroy(activity)", null)
    // Identity check: the host teardown runs only when b() reports this very instance, and
    // otherwise leaves the host state alone.
    if (host.b() === this) {
      val context = host.c()
      host.o.moveToDestroyed(context)
      host.j(null)
      host.u?.setCurrentWindow(null)
    }
    super.onDestroy()
  }

  override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
    super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
    updateScreenOrientation()
  }

  override fun onPause() {
    DiagnosticLog.scheduleFlush()
    // Like onResume, this does not call super directly; super.onPause runs at the end of
    // performPause.
    DiagnosticLog.trace("activity_pause activity=${System.identityHashCode(this)}", MainActivityAction(this, 1) as () -> Unit)
  }
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    permissionCallback?.let { cb ->
      if (cb.onRequestPermissionsResult(requestCode, permissions.toList().toTypedArray(), grantResults)) {
        // The callback is cleared only when it reports true, so one that returns false keeps
        // receiving later results.
        permissionCallback = null
      }
    }
  }

  override fun onResume() {
    DiagnosticLog.scheduleFlush()
    DiagnosticLog.trace("activity_resume activity=${System.identityHashCode(this)}", MainActivityAction(this, 2) as () -> Unit)
  }
  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    val host = reactHost as ReactHostImpl
    host.n.a("onUserLeaveHint(activity)", null)
    host.c()?.onUserLeaveHint(this)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    val host = reactHost as ReactHostImpl
    val context = host.c()
    if (context != null) {
      context.onWindowFocusChange(hasFocus)
    } else {
      host.i(
        "onWindowFocusChange(hasFocus = \"$hasFocus\")",
        "Tried to access onWindowFocusChange while context is not ready",
        null
      )
    }
    if (hasFocus) window.decorView.post(MainActivityTask(this, 1))
  }

  /**
   * Three locale views are combined: the resource configuration, the per-app locales and the
   * system locales. A change in any of them makes the snapshot differ.
   */
  fun buildConfigSnapshot(): LanguageConfig =
    LanguageConfig(
      resources.configuration.locales.toLanguageTags(),
      LocaleDelegate.applicationLocales().toTags(),
      SystemLocales.from(this).current()
    )

  fun handleSendIntent(intent: Intent) {
    // Only plain-text ACTION_SEND intents pass; EXTRA_TEXT goes to shareIntake as it is, even when
    // it is null.
    if (intent.action != Intent.ACTION_SEND || intent.type != "text/plain") return
    (application as WelraNiaApplication).component.shareIntake.submit(intent.getStringExtra(Intent.EXTRA_TEXT))
  }

  fun updateScreenOrientation() {
    // Example: a phone with smallestScreenWidthDp 411 outside multi-window gets portrait, or
    // sensor landscape when orientationLocked is set; an 800 dp tablet, or any device in
    // multi-window mode, gets UNSPECIFIED.
    val shouldLockOrientation = resources.configuration.smallestScreenWidthDp < 600 && !isInMultiWindowMode
    val desired = when {
      !shouldLockOrientation -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
      orientationLocked -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
      else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // Assigns only on change, to avoid needless orientation requests on every configuration
    // callback.
    if (requestedOrientation != desired) requestedOrientation = desired
  }

  fun updateSystemBars() {
    val window = window
    val decorView = window.decorView
    val delegate = PickerDelegate(decorView)
    // Controller class is chosen by SDK level: 35 and above, 30 to 34, and below 30.
    val insetsController = if (Build.VERSION.SDK_INT >= 35) {
      j2_2(window, delegate)
    } else if (Build.VERSION.SDK_INT >= 30) {
      i2_2(window, delegate)
    } else {
      h2_2(window, delegate)
    }
    // orientationLocked takes precedence: it returns after l(519), so lightStatusBars is checked
    // only when it is false, and then y(2) always runs before one of l(1) or y(1).
    if (orientationLocked || lightStatusBars) {
      insetsController.x()
    }
    if (orientationLocked) {
      insetsController.l(519)
      return
    }
    insetsController.y(2)
    if (lightStatusBars) {
      insetsController.l(1)
      return
    }
    insetsController.y(1)
  }

  fun attachReactSurface() {
    DiagnosticLog.logLine("activity_root_attach activity=${System.identityHashCode(this)} replacing=${reactSurface != null}")
    // Every new surface starts with the orientation unlocked, and bars and orientation are
    // recomputed to match before the content view is replaced.
    orientationLocked = false
    updateSystemBars()
    updateScreenOrientation()

    // Stops the old surface before the new one takes over the content view.
    reactSurface?.stop()

    val host = reactHost
    val bundle = Bundle()
    val impl = host as ReactHostImpl
    val newSurface = RootSurface(this, "main", bundle)
    val contentView = RootSurfaceView(this, newSurface)
    contentView.setShouldLogContentAppeared(true)
    val viewRef = newSurface.viewRef
    // Claims the view slot by compare-and-set. It retries only while the slot reads null again and
    // throws if another view already holds it; the host slot below follows the same rule.
    do {
      if (viewRef.compareAndSet(null, contentView)) {
        newSurface.context = contentView.context
        if (impl !is ReactHostImpl) {
          throw IllegalArgumentException("ReactSurfaceImpl.attach can only attach to ReactHostImpl.")
        }
        val hostRef = newSurface.hostRef
        do {
          if (hostRef.compareAndSet(null, impl)) {
            val viewToAdd = newSurface.viewRef.get() as RootSurfaceView?
              ?: throw IllegalArgumentException("Required value was null.")
            // The surface view becomes the whole content view before the start is scheduled.
            setContentView(viewToAdd)
            if (newSurface.viewRef.get() == null) {
              // The error tasks from TaskRunner.forError are discarded, so these failures produce
              // no exception here.
              TaskRunner.forError(IllegalStateException("Trying to call ReactSurface.start(), but view is not created."))
            } else {
              val attachedHost = newSurface.attachedHost()
              if (attachedHost == null) {
                TaskRunner.forError(IllegalStateException("Trying to call ReactSurface.start(), but no ReactHost is attached."))
              } else {
                val method = "startSurface(surfaceId = ${newSurface.handler.surfaceId})"
                attachedHost.n.a(method, "Schedule")
                attachedHost.n.a("attachSurface(surfaceId = ${newSurface.handler.surfaceId})", null)
                // Added to the host's surface set under its lock before the start is scheduled, so
                // a font-scale relayout that runs meanwhile already sees it.
                synchronized(attachedHost.h) {
                  attachedHost.h.add(newSurface)
                }
                val executor = attachedHost.d
                val startAction = StartSurfaceAction(attachedHost, method, newSurface, 0)
                // HostStartCallable runs on the host's executor d, and the continuation that
                // starts the surface runs on the same executor after it.
                TaskRunner.call(HostStartCallable(attachedHost, 0), executor)
                  .continueWith(SurfaceStartContinuation(attachedHost, method, startAction, 1), executor)
              }
            }
            // Recorded only on the success path; if any check above throws, the previous value
            // stays.
            reactSurface = newSurface
            return
          }
        } while (hostRef.get() == null)
        throw IllegalStateException("This surface is already attached to a host!")
      }
    } while (viewRef.get() == null)
    throw IllegalStateException("Trying to call ReactSurface.attachView(), but the view is already attached.")
  }

  val reactHost: AppReactHost
    get() = (this.application as WelraNiaApplication).reactHost.value as AppReactHost

  var permissionCallback: PermissionCallback? = null

  override fun requestPermissionsWithCallback(
    permissions: Array<String>,
    requestCode: Int,
    callback: PermissionCallback
  ) {
    // Replaces any earlier callback, so only the most recent request receives results.
    permissionCallback = callback
    requestPermissions(permissions, requestCode)
  }

  /**
   * These wrappers let the companion's perform methods, which take the activity as an argument,
   * reach the super implementations.
   */
  private fun callSuperOnPause() {
    super.onPause()
  }

  private fun callSuperOnNewIntent(intent: Intent) {
    super.onNewIntent(intent)
  }

  private fun callSuperOnResume() {
    super.onResume()
  }

  companion object {

    /**
     * Host bookkeeping runs before super.onPause, the reverse of performResume, where super runs
     * first.
     */
    @JvmStatic
    fun performPause(activity: MainActivity) {
      val host = activity.reactHost as ReactHostImpl
      host.n.a("onHostPause(activity)", null)
      val current = host.b()
      if (current != null) {
        val isCurrent = activity === current
        // A paused activity that differs from the one b() reports is logged as a warning when the
        // flag is on; otherwise the message goes to c0_2.e with the false identity result.
        if (!isCurrent) {
          val message = "Pausing an activity that is not the current activity, this is incorrect! Current activity: " +
            "${current.javaClass.simpleName} Paused activity: MainActivity"
          if ((FeatureFlagsHolder.accessor as FeatureFlagsOverride).skipActivityIdentityAssertionOnHostPause()) {
            HostLogger.warn("ReactHost", "onHostPause(activity)", message)
          } else {
            c0_2.e(isCurrent, message)
          }
        }
      }
      host.q = null
      val stateManager = host.o
      val context = host.c()
      val tracker = stateManager.tracker as g_2
      if (context != null) {
        // From BEFORE_CREATE the context is resumed and then paused at once, so it passes through
        // a resume before any pause; RESUMED is only paused, and other states are left alone.
        when (stateManager.state as LifecycleState) {
          LifecycleState.BEFORE_CREATE -> {
            tracker.a("ReactContext.onHostResume()", null)
            context.onHostResume(current)
            tracker.a("ReactContext.onHostPause()", null)
            context.onHostPause()
          }
          LifecycleState.RESUMED -> {
            tracker.a("ReactContext.onHostPause()", null)
            context.onHostPause()
          }
          else -> {}
        }
      }
      // The state is set to BEFORE_RESUME whatever state it was in before.
      stateManager.state = LifecycleState.BEFORE_RESUME
      activity.callSuperOnPause()
    }

    @JvmStatic
    fun performNewIntent(activity: MainActivity, intent: Intent) {
      activity.callSuperOnNewIntent(intent)
      // setIntent makes getIntent return the new intent, so later reads see it and not the launch
      // intent.
      activity.setIntent(intent)
      activity.handleSendIntent(intent)
      val host = activity.reactHost as ReactHostImpl
      val context = host.c()
      if (context != null) {
        val action = intent.action
        val data = intent.data
        // Only VIEW and NDEF_DISCOVERED intents that carry data are sent to JS as a URI event;
        // every intent still reaches context.onNewIntent.
        if (data != null && ("android.intent.action.VIEW" == action ||
            "android.nfc.action.NDEF_DISCOVERED" == action)) {
          context.getNativeModule(DeviceEventManagerModule::class.java)?.emitNewIntentReceived(data)
        }
        context.onNewIntent(host.b(), intent)
        return
      }
      host.i("onNewIntent(intent = \"$intent\")", "Tried to access onNewIntent while context is not ready", null)
    }

    @JvmStatic
    fun performResume(activity: MainActivity) {
      activity.callSuperOnResume()
      val host = activity.reactHost as ReactHostImpl
      // Runs after super.onResume, so q and h(activity) are set only once the activity has
      // resumed.
      host.q = activity
      host.h(activity)
    }
  }

}
