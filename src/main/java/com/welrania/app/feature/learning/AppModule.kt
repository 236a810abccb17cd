/*
 * Bridges the learning app's React Native layer to the application's component graph. The init
 * block wires the graph's command handler, reader-audio and offline-download callbacks and a
 * network callback, and starts main-thread coroutines that turn session, preference and
 * shared-text changes into JS events through emit. JS calls arrive through the ReactMethod
 * functions: promise-based ones run on the module's scope, most through the private launch helper,
 * which rejects a call whose epoch no longer matches the current session. View-based methods
 * resolve React view tags on the UI thread. invalidate undoes the registrations and cancels the
 * scope.
 */
package com.welrania.app.feature.learning

import app.storage.Session
import account.nativeContract
import api.optString
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.text.Layout
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.LocaleManagerCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.IllegalViewOperationException
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.app.MainActivity
import json.jsonObjectOf
import json.requireArray
import json.requireObject
import json.requireString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import review.AppReviewClient
import review.AppReviewRequest
import support.AppLocales
import support.DiagnosticContext
import support.DiagnosticEvents
import support.RoundedHighlight
import support.RoundedHighlights
import ui.ActivePopups

class AppModule(@JvmField val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context) {
  /**
   * The cast throws ClassCastException unless the application object is a WelraNiaApplication, so
   * the module cannot be built in any other application.
   */
  @JvmField
  val graph =
    (context.applicationContext as WelraNiaApplication).component
  /**
   * SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate runs a
   * launch at once when the caller is already on the main thread. Every coroutine here therefore
   * starts on the main thread unless it switches context.
   */
  private val work = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  internal val streams = mutableMapOf<String, Pair<Long, Job>>()
  /**
   * Promises waiting for the microphone-permission result. Only the first waiter triggers the
   * system request, and invalidate rejects any that remain.
   */
  @JvmField val permissionWaiters = mutableListOf<Promise>()
  internal var preparedAppReview: Pair<AppReviewClient, AppReviewRequest>? = null
  /**
   * Set only once, by the first bootstrap call, to the session epoch at that moment.
   */
  internal var observedEpoch: Long? = null
  /**
   * At most one storage-change collection is live, because watchStorage cancels this job before
   * starting the next.
   */
  internal var storageObserver: Job? = null
  private val connectivity = context.getSystemService(ConnectivityManager::class.java)
  private val networkObserver = NetworkChangeCallback(this)

  init {
    // Platform commands run as the other build's runSyncAction (LearningCoroutine2) runs them:
    // only for the epoch they were sent in, heavy payloads parsed off the main thread, then
    // under the offline run the payload names (offlineId, offlineRunId).
    graph.commands.handler = { name, payload, epoch ->
      val session = graph.sessions.state.value
      check(session.epoch.toString() == epoch) { "Learning context changed" }
      val command = when (name) {
        "streamFrames", "digest", "api", "store", "wordSegments", "scriptEvaluate", "digests", "publicJson" ->
          withContext(Dispatchers.Default) { Json.parseToJsonElement(payload) }
        else -> Json.parseToJsonElement(payload)
      }
      graph.sessions.register(session)
      graph.offlineRuns.runTracked(session, command.optString("offlineId"), command.optString("offlineRunId")) {
        handlePlatformCommand(name, command, session, epoch)
      }
    }
    graph.reader.audio.onAudioEvent = { emit("readerAudio", it) }
    val offline = graph.offlineDownloads
    offline.onStopped =
      { id, runId ->
        emit("offlineStopped", jsonObjectOf("id" to id, "runId" to runId).toString())
      }
    offline.onProgress =
      { id, received, total ->
        emit(
          "offlineProgress",
          jsonObjectOf("id" to id, "received" to received, "total" to total).toString(),
        )
      }
    offline.onChanged = { emit("offlineChanged", "{}") }
    // Registered here and unregistered in invalidate; the two calls must stay paired.
    connectivity.registerDefaultNetworkCallback(networkObserver)
    work.launch {
      // drop(1) skips the value delivered first on collection, so only later changes send a
      // snapshot. The initial snapshot comes from bootstrap.
      graph.sessions.state.drop(1).collect { languageConfigurationChanged() }
    }
    work.launch {
      graph.preferences.values.drop(1).collect { languageConfigurationChanged() }
    }
    work.launch {
      graph.sharedText.drop(1).collect { languageConfigurationChanged() }
    }
    work.launch {
      // Because of distinctUntilChanged, a session update that keeps epoch 7 sends nothing, while
      // a move to 8 emits "8".
      graph.sessions.state.map { it.epoch }.distinctUntilChanged().drop(1).collect {
        emit("accountEpoch", it.toString())
      }
    }
    // The offline work list, the session, preference changes and shared text go to JS through
    // PlayerEventHandler (offlineChanged, session snapshots, shared).
    for (kind in 0..3) work.launch(block = StartupWorker(this, kind))
  }

  /**
   * This property is initialized after the init block runs, because Kotlin initializes in
   * declaration order, so nothing in init may touch it.
   */
  val importedMediaPicker = ImportedMediaPicker(context)

  override fun getName() = "WelraNiaApp"

  /**
   * Parses the contract's string form with org.json. getInt throws JSONException if protocol or
   * any capability value is not an integer. The LinkedHashMap keeps the keys in the order the
   * JSONObject iterates them.
   */
  override fun getConstants(): Map<String, Any> {
    val contract = JSONObject(nativeContract.toString())
    val protocol = contract.getInt("protocol")
    val capabilities = contract.getJSONObject("capabilities")
    val levels = LinkedHashMap<String, Int>()
    for (key in capabilities.keys().asSequence()) {
      levels[key] = capabilities.getInt(key)
    }
    return mapOf(
      "distribution" to "direct",
      "nativeCapabilities" to mapOf("protocol" to protocol, "capabilities" to levels),
    )
  }

  @ReactMethod
  fun addListener(name: String) {
    // RN NativeEventEmitter contract requires this method on every native module.
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    // RN NativeEventEmitter contract requires this method on every native module.
  }

  /**
   * Events are dropped without error while no React instance is active.
   */
  fun emit(name: String, value: String) {
    if (context.hasActiveReactInstance()) {
      context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(name, value)
    }
  }

  fun foldingFeatureChanged() {
    // The event carries no geometry; JS reads it through measureFoldingFeature.
    emit("foldingFeatureChanged", "")
  }

  fun languageConfigurationChanged() {
    // Launched because snapshot suspends on the first preferences value.
    work.launch {
      emit("languageConfigurationChanged", snapshot())
    }
  }

  suspend fun snapshot(): String {
    val preferences = graph.preferences.values.first()
    val session = graph.sessions.state.value
    // The access token's payload marks sessions opened by support staff.
    val supportSession =
      runCatching {
        // Decodes the second dot-separated part of the token as URL-safe Base64. A token with no
        // dot, bad Base64 or a non-object payload throws inside runCatching and yields false.
        val bytes = Base64.decode(session.accessToken.split('.')[1], Base64.URL_SAFE or Base64.NO_WRAP)
        val actor = Json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject["supportActorId"]
        // True only for a present, non-blank primitive. JSON null has no content and gives false,
        // and an object value makes jsonPrimitive throw, which also gives false.
        actor != null && !actor.jsonPrimitive.contentOrNull.isNullOrBlank()
      }.getOrDefault(false)
    val locales =
      JsonArray(
        LocaleManagerCompat.getSystemLocales(context).toLanguageTags().split(',').map { JsonPrimitive(it) },
      )
    return jsonObjectOf(
      "epoch" to session.epoch.toString(),
      "scope" to session.scope,
      "accountScope" to session.accountScope,
      "loggedIn" to (session.isAuthenticated && !session.userId.isBlank()),
      "supportSession" to supportSession,
      "membership" to session.membership,
      "capabilities" to nativeContract,
      "server" to session.server,
      "pairId" to session.pairId,
      "learningLanguage" to session.learningLanguage,
      "nativeLanguage" to session.nativeLanguage,
      "locale" to AppLocales.current(context),
      "locales" to locales,
      "sharedText" to graph.sharedText.value,
      "preferences" to JsonObject(preferences.mapValues { JsonPrimitive(it.value) }),
    ).toString()
  }

  internal fun accept(data: JsonElement) {
    val store = graph.sessions
    val user = requireObject("user", data)
    // Replaces only the two tokens on a copy of the current session and saves that copy together
    // with the "user" object read from data.
    store.save(
      // Mask 1020 keeps every field but the two tokens (bits 1 and 2).
      Session.copy(
        graph.sessions.state.value,
        requireString("accessToken", data),
        requireString("refreshToken", data),
        null, null, null, null, 0L, null, 1020,
      ),
      user,
    )
  }

  internal fun watchStorage(session: Session, scopes: List<JsonElement>) {
    storageObserver?.cancel()
    // If two entries name the same scope, associate keeps the last one. [{a:[x,y]},{a:[z]}] gives
    // {a:{z}}, and toSet drops duplicate namespaces.
    val namespaces =
      scopes.associate { scope ->
        requireString("scope", scope) to
          requireArray("namespaces", scope).map { it.jsonPrimitive.content }.toSet()
      }
    storageObserver =
      work.launch(start = CoroutineStart.UNDISPATCHED) {
        graph.storage.changes(session, namespaces).collect { change -> emit("storageChanged", change) }
      }
  }

  @ReactMethod
  fun bootstrap(promise: Promise) {
    // bootstrap passes no epoch, so it is never rejected as stale.
    launch(promise, stage = "bootstrap") {
      if (observedEpoch == null) {
        observedEpoch = graph.sessions.state.value.epoch
      }
      snapshot()
    }
  }

  @ReactMethod
  fun microphonePermission(action: String, promise: Promise) {
    work.launch {
      // The status action reports any non-granted state as "blocked". It does not tell a denial
      // apart from a permission never asked for.
      val granted =
        context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
      when (action) {
        "status" -> promise.resolve(
          jsonObjectOf("status" to if (granted) "granted" else "blocked").toString(),
        )
        "request" -> {
          if (granted) {
            promise.resolve(jsonObjectOf("status" to "granted").toString())
          } else {
            // Only the first waiter starts the system prompt; concurrent requests just queue. With
            // no MainActivity, the promise resolves "blocked" and is not queued.
            if (permissionWaiters.isEmpty()) {
              val activity = context.currentActivity as? MainActivity
              if (activity == null) {
                promise.resolve(jsonObjectOf("status" to "blocked").toString())
                return@launch
              }
              activity.requestMicrophonePermission()
            }
            permissionWaiters += promise
          }
        }
        "settings" ->
          promise.resolve(
            jsonObjectOf(
              "launched" to ((context.currentActivity as? MainActivity)?.presentApplicationSettings() == true),
            ).toString(),
          )
        else -> promise.reject("UNSUPPORTED_PERMISSION", "Unsupported permission operation.")
      }
    }
  }

  @ReactMethod
  fun command(epoch: String, name: String, payload: String, promise: Promise) {
    // launch checks the epoch before execute runs, and the command name becomes the diagnostic
    // stage if the call fails.
    launch(promise, epoch, name) {
      graph.commands.execute(name, payload, epoch)
    }
  }

  @ReactMethod
  fun readerWebViewVersion(promise: Promise) {
    work.launch {
      promise.resolve(ReaderRuntime.WebViewVersionProvider.currentWebViewVersion(context))
    }
  }

  @ReactMethod
  fun diagnosticContext(runtime: String, updateId: String) {
    // These values are stored globally, so later diagnostic logs carry the latest runtime and
    // updateId.
    DiagnosticContext.runtime = runtime
    DiagnosticContext.updateId = updateId
    DiagnosticContext.log(
      "js_launch runtime=${DiagnosticContext.runtime} updateId=${DiagnosticContext.updateId}",
    )
  }

  @ReactMethod
  fun diagnosticEvent(area: String, event: String, payload: String) {
    DiagnosticEvents.record(area, event, payload)
  }

  @ReactMethod
  fun measureFoldingFeature(viewTag: Double, promise: Promise) {
    UiThreadUtil.runOnUiThread {
      val view =
        try {
          com.facebook.react.uimanager.u0_2.l(context)?.resolveView(viewTag.toInt())
        } catch (ignored: IllegalViewOperationException) {
          null
        }
      val activity = context.currentActivity as? MainActivity
      val visible =
        if (view == null || activity == null) {
          null
        } else {
          // Rect(frame) copies the frame so visibleFrame is not changed. Offsetting by the view's
          // window position turns the frame into view-local coordinates.
          activity.visibleFrame?.let { frame ->
            val local = IntArray(2)
            view.getLocationInWindow(local)
            Rect(frame).also {
              it.offset(-local[0], -local[1])
            }
          }
        }
      if (view == null || visible == null) {
        promise.resolve(null)
        return@runOnUiThread
      }
      // Pixels become density-independent units. A frame left of 300 with the view at x 100 and
      // density 2 gives x = (300 − 100) / 2 = 100.
      val scale = view.resources.displayMetrics.density.toDouble()
      promise.resolve(
        Arguments.createMap().apply {
          putDouble("x", visible.left / scale)
          putDouble("y", visible.top / scale)
          putDouble("width", visible.width() / scale)
          putDouble("height", visible.height() / scale)
        },
      )
    }
  }

  @ReactMethod
  fun roundedTextHighlights(
    viewTag: Double,
    radius: Double,
    enabled: Boolean,
    pulseStart: Double,
    pulseEnd: Double,
  ) {
    UiThreadUtil.runOnUiThread {
      val view =
        try {
          com.facebook.react.uimanager.u0_2.l(context)?.resolveView(viewTag.toInt())
        } catch (ignored: IllegalViewOperationException) {
          null
        }
      view ?: return@runOnUiThread
      val registry = RoundedHighlights.registry
      // The radius arrives in density-independent units, so 4 at density 2.75 becomes 11 pixels.
      val scaledRadius = radius.toFloat() * view.resources.displayMetrics.density
      // toInt truncates, so a pulse start of 3.9 becomes index 3.
      val startIndex = pulseStart.toInt()
      val endIndex = pulseEnd.toInt()
      if (enabled) {
        // An existing highlight is reused only if it was made for the view's current id. Otherwise
        // it is released and rebuilt.
        registry[view]?.takeIf { it.viewId == view.id }?.let {
          it.setRange(startIndex, endIndex)
          it.refresh()
          return@runOnUiThread
        }
        // Release happens before the layout reader is built. If no reader can be found, the view
        // ends up with no highlight and is not invalidated.
        registry.remove(view)?.release()
        val prepared =
          when (view) {
            is TextView -> {
              val read: (View) -> Layout? = { target -> (target as TextView).layout }
              read
            }
            // Other text views expose their layout only through a prepared-layout accessor found by reflection.
            else -> {
              // Class.methods lists only public methods, inherited ones included. The first
              // no-argument method whose name starts with getPreparedLayout is chosen.
              val provider = view::class.java.methods.firstOrNull { method ->
                method.name.startsWith("getPreparedLayout") && method.parameterCount == 0
              }
              val getter = provider?.returnType?.methods?.firstOrNull { method ->
                method.name.startsWith("getLayout") &&
                  method.parameterCount == 0 &&
                  Layout::class.java.isAssignableFrom(method.returnType)
              }
              if (provider == null || getter == null) {
                null
              } else {
                // Marked accessible so the calls work even when the declaring class is not public.
                provider.isAccessible = true
                getter.isAccessible = true
                // Both methods are invoked on every read, so the reader always returns the view's
                // current layout rather than one captured earlier.
                val read: (View) -> Layout? = { target -> getter.invoke(provider.invoke(target)) as Layout? }
                read
              }
            }
          } ?: return@runOnUiThread
        val highlight = RoundedHighlight(view, scaledRadius, prepared)
        highlight.setRange(startIndex, endIndex)
        (highlight.viewReference.get() as View?)?.let { attached ->
          if (attached is TextView) {
            // Sets the same text again with BufferType.SPANNABLE, so the TextView stores it as a
            // Spannable.
            attached.setText(attached.text, TextView.BufferType.SPANNABLE)
          }
          attached.addOnAttachStateChangeListener(highlight)
          highlight.refresh()
        }
        // Stored even when the view reference is already cleared, so the next enabled call takes
        // the update path.
        registry[view] = highlight
      } else {
        registry.remove(view)?.release()
      }
      // Redraws the view after both enabling and disabling.
      view.invalidate()
    }
  }

  @ReactMethod
  fun showTextInputKeyboard(viewTag: Double) {
    UiThreadUtil.runOnUiThread {
      val input =
        try {
          com.facebook.react.uimanager.u0_2.l(context)?.resolveView(viewTag.toInt()) as? EditText
        } catch (ignored: IllegalViewOperationException) {
          null
        }
      input ?: return@runOnUiThread
      val action = {
        if (input.isAttachedToWindow && input.isFocused) {
          SoftwareKeyboardControllerCompat(input).show()
        }
      }
      if (input.hasWindowFocus()) {
        // Posting defers the request until after the work already queued on the view.
        input.post { action() }
      } else if (input.isAttachedToWindow) {
        // Wait for the window to gain focus before asking for the keyboard.
        val observer = input.viewTreeObserver
        observer.addOnWindowFocusChangeListener(KeyboardFocusListener(observer, input, action))
      }
    }
  }

  override fun invalidate() {
    val picker = importedMediaPicker
    // Cancels any pending pick and detaches the picker before the module goes away.
    picker.pending?.cancel()
    picker.pending = null
    picker.reactContext.removeActivityEventListener(picker)
    connectivity.unregisterNetworkCallback(networkObserver)
    // Iterates a copy, then clears the list, so every waiter left is rejected exactly once.
    permissionWaiters.toList().forEach { waiter ->
      waiter.reject("PERMISSION_CANCELLED", "Native module stopped")
    }
    permissionWaiters.clear()
    // Dismissal is posted to the UI thread, so it can run after the scope below is cancelled.
    UiThreadUtil.runOnUiThread {
      ActivePopups.primary?.dismiss()
      ActivePopups.primary = null
      ActivePopups.secondary?.dismiss()
      ActivePopups.secondary = null
    }
    work.cancel()
    super.invalidate()
  }

  private fun launch(promise: Promise, epoch: String? = null, stage: String, block: suspend () -> String) {
    work.launch {
      runCatching {
        // A null epoch skips the check. With the session at 5, a call sent with "4" is rejected as
        // "Stale epoch".
        if (epoch != null && epoch != graph.sessions.state.value.epoch.toString()) {
          throw IllegalStateException("Stale epoch")
        }
        block()
      }
        .onSuccess { promise.resolve(it) }
        .onFailure { error ->
          promise.reject("APP_RUNTIME_ERROR", error.message, error)
          // When the scope is cancelled, runCatching also catches the CancellationException. The
          // promise is still rejected, but no diagnostic is recorded.
          if (error !is CancellationException) DiagnosticEvents.record("native", stage, error.toString())
        }
    }
  }

  /**
   * These static entry points send the same events as the listeners set in init. Each returns
   * emit's Unit typed as Any, and handleStrings delegates, so it matches emitOfflineStopped
   * exactly.
   */
  companion object {
    /** The reader-audio listener's body (init's onAudioEvent), as SwitchCallback kind 2 calls it. */
    @JvmStatic
    fun onStringResult(module: AppModule, value: String): Any = module.emit("readerAudio", value)

    /** The offline progress listener's body (init's onProgress), as MultiCaseFunction kind 0 calls it. */
    @JvmStatic
    fun emitOfflineProgress(module: AppModule, id: String, received: Long, total: Long): Any =
      module.emit("offlineProgress", jsonObjectOf("id" to id, "received" to received, "total" to total).toString())

    /** The offline stop listener's body (init's onStopped), as FunctionDispatcher kind 0 calls it. */
    @JvmStatic
    fun emitOfflineStopped(module: AppModule, id: String, runId: String): Any =
      module.emit("offlineStopped", jsonObjectOf("id" to id, "runId" to runId).toString())

    // for ModuleActionRunnable
    /** The bridge of a posted keyboard action (showTextInputKeyboard), as ModuleActionRunnable kind 0 calls it. */
    @JvmStatic
    fun invokeAction(action: a5.j_2) {
      action.invoke()
    }

    // for LearningCallback
    /** The offline stop listener's body under the other build's name, as LearningCallback kind 0 calls it. */
    @JvmStatic
    fun handleStrings(module: AppModule, id: String, runId: String): Any = emitOfflineStopped(module, id, runId)
  }
}
