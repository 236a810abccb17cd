package com.welrania.app.feature.learning

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.welrania.app.app.WelraNiaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.media.RecordingController
import com.facebook.react.modules.core.DeviceEventManagerModule
import json.jsonObjectOf

// Bridges exercise commands to the recording controller; recording is stopped
// when the host pauses, is destroyed, or the module is invalidated.
class ExerciseModule(@JvmField val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context),
  LifecycleEventListener {

  internal val graph = (context.applicationContext as WelraNiaApplication).component
  /**
   * Main.immediate runs launches started on the main thread without waiting for a later dispatch.
   */
  private val work: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  @JvmField val recordings = RecordingController(graph, work)

  @JvmField var identity = ""
  @JvmField var activeEpoch = ""

  init {
    // Registered here and removed in invalidate().
    context.addLifecycleEventListener(this)
    // Suspends recording once at creation, in addition to the pause, destroy and invalidate hooks.
    work.launch { recordings.invalidate() }
    // The session collector: a session of another epoch drops the recording, identity and
    // active epoch (SuspendDispatchLambda case 0), as PlayerModule starts its own.
    work.launch { SuspendDispatchLambda(0, this@ExerciseModule).invoke() }
  }

  // Event-emitter boilerplate required by React Native.
  @ReactMethod
  fun addListener(name: String) = Unit

  @ReactMethod
  fun command(epoch: String, name: String, payload: String, promise: Promise) {
    work.launch { ExerciseCommandHandler(this@ExerciseModule, epoch, payload, name, promise).run() }
  }

  override fun getName(): String = "WelraNiaExercise"

  override fun invalidate() {
    context.removeLifecycleEventListener(this)
    // Called directly, not launched, because nothing launched on the scope would run after the
    // cancel below.
    recordings.invalidate()
    work.cancel()
    super.invalidate()
  }

  override fun onHostDestroy() {
    recordings.invalidate()
  }

  override fun onHostPause() {
    recordings.invalidate()
  }

  override fun onHostResume() = Unit

  @ReactMethod
  fun removeListeners(count: Int) = Unit

  // for ExerciseCommandHandler
  /** Tells JS that the replayed clip of [replayId] has played to its end. */
  fun onReplayClip(epoch: String, replayId: String, path: String) {
    if (context.hasActiveReactInstance()) {
      context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(
        "recordingPlayback",
        jsonObjectOf("epoch" to epoch, "identity" to identity, "replayId" to replayId, "path" to path, "playing" to false).toString(),
      )
    }
  }
}
