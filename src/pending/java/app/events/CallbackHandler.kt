/*
 * One class plays several unrelated callback roles, and the constructor fixes which one through
 * [type]. The roles are type-node equivalence (0), annotation report-level state (1), string
 * splitting (2), notification bitmap loading (4), playback resumption (5 and 6) and view event
 * dispatch (7). The shared fields first, second and flag hold each role's own objects. Every
 * method casts them to the types its role expects, so calling a method on a handler built by
 * another constructor throws ClassCastException. Only onResult, onFailure and toString branch on
 * [type]; the other methods assume the matching constructor.
 */
package app.events

import a0.NotificationBuilder
import app.tasks.IntrinsicsKt
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import ci.ReportLevelLookup
import com.facebook.imagepipeline.producers.n_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.t0
import dd.ViewEvent
import ef.EquivalenceCheck
import expo.modules.adapters.react.NativeModulesProxy
import ge.EventEmitter
import he.Logger
import j7.ReactContexts
import java.util.Collections
import m1.ResumptionExtras
import mi.AnnotationNames
import mi.Jsr305Settings
import mi.ReportLevel
import nf.ValueConverter
import p1.Log
import p1.PlayerUtil
import r4.Pool
import re.Logging
import re.ModuleHolder
import re.ModuleRegistry
import sb.CharPredicate
import sb.NoCharPredicate
import sb.SingleCharPredicate
import sb.SplitIterator
import app.session.SessionTask
import tg.Box
import tj.TypeNode
import u3.Controller
import u3.MediaItemsHelper
import u3.NotificationUpdateTask
import u3.NotificationUpdater
import u3.PlaybackResumptionTask
import u3.ResumptionItems
import u3.SessionImpl
import u3.SessionNotificationManager
import u3.SessionStub
import uf.EventCallback
import ug.Unit
import uj.TypeEquality
import webview.feature.SplitStrategy
import xb.Playback
import xe.EventEmitterWrapper
import zh.Declaration
import zh.ParameterClassifier

// Multi-purpose callback; [type] selects which behaviour each method runs.
class CallbackHandler : TypeEquality, Playback, EventCallback {
  @JvmField val type: Int
  @JvmField var first: Any? = null
  @JvmField var second: Any? = null
  /**
   * Meaning depends on type: the comparator option for 0, "disabled" for 1, "skip the bitmap" for
   * 4, "resume afterwards" for 5 and 6, and "event already verified" for 7.
   */
  @JvmField var flag: Boolean = false

  constructor() {
    type = 8
  }

  constructor(first: Declaration, second: Declaration, flag: Boolean) {
    type = 0
    this.flag = flag
    this.first = first
    this.second = second
  }

  constructor(first: Jsr305Settings, second: ReportLevelLookup) {
    type = 1
    this.first = first
    this.second = second
    // True when JSR-305 handling is disabled or when the default annotation's report level is
    // IGNORE; it is fixed at construction.
    flag = first.isDisabled || second.reportLevelFor(AnnotationNames.DEFAULT_ANNOTATION) == ReportLevel.IGNORE
  }

  constructor(view: View, name: String) {
    type = 7
    this.first = name
    this.second = view
  }

  constructor(strategy: SplitStrategy, flag: Boolean, trimmer: CharPredicate) {
    type = 2
    this.second = strategy
    this.flag = flag
    this.first = trimmer
  }

  constructor(context: Context) {
    type = 3
    this.first = context
    second = Pool(7)
  }

  constructor(builder: NotificationBuilder, target: n_2) {
    type = 4
    this.first = builder
    this.second = target
  }

  constructor(stub: SessionStub, controller: Controller, flag: Boolean) {
    type = 6
    this.second = stub
    this.first = controller
    this.flag = flag
  }

  constructor(session: SessionImpl, controller: Controller, flag: Boolean, extras: ResumptionExtras?) {
    type = 5
    this.second = session
    this.first = controller
    this.flag = flag
  }

  /**
   * Needs a type-2 handler: the SplitStrategy comes from second, and this handler is passed to
   * SplitIterator alongside it. Every piece is collected eagerly, so the returned read-only list
   * holds all pieces at once.
   */
  fun splitMatches(charSequence: CharSequence): List<String> {
    val strategy = second as SplitStrategy
    val iterator = SplitIterator(strategy, this, charSequence)
    val list = ArrayList<String>()
    while (iterator.hasNext()) {
      list.add(iterator.next() as String)
    }
    return Collections.unmodifiableList(list)
  }

  companion object {
    @JvmStatic
    fun ofChar(c: Char): CallbackHandler {
      var char = SingleCharPredicate(c)
      return CallbackHandler(SplitStrategy(29, char), false, NoCharPredicate.INSTANCE)
    }
  }

  private fun ignoreFailure(error: Throwable) {}

  /**
   * Only type 1 has a custom text, which names both the settings and the lookup; every other type
   * falls back to the default.
   */
  override fun toString(): String {
    return when (type) {1->"JavaTypeEnhancementState(jsr305=${first as Jsr305Settings}, getReportLevelForAnnotation=" +
          "${second as ReportLevelLookup})"; else->super.toString() }
  }

  // Two type nodes match when they are equal, or when both classifiers are parameters
  // that the comparator considers equivalent.
  override fun ofEntry(c1: TypeNode, c2: TypeNode): Boolean {
    // Reads the type-0 fields. Equal nodes return true at once. If only one classifier is a
    // parameter, or neither is, the answer is false without consulting the comparator.
    val flag = this.flag
    val first = this.first as Declaration
    val second = this.second as Declaration
    if (c1 == c2) return true
    val s1 = c1.classifier()
    val s2 = c2.classifier()

    return if (s1 is ParameterClassifier && s2 is ParameterClassifier) {
      // Both stored declarations are wrapped here so the comparator can use them while deciding
      // whether the two parameters are equivalent.
      val t1preSubstituted = EquivalenceCheck(
        1,
        first, second
      )

      ParameterComparator.INSTANCE.areEquivalent(
        s1,
        s2,
        flag,
        t1preSubstituted
      )
    } else {
      false
    }
  }

  /**
   * Type 4 expects a Bitmap and type 5 expects ResumptionItems. Any other type falls to the last
   * branch, which needs a type-6 handler.
   */
  override fun onResult(result: Any?) {
      when(type) {
        4 -> {
          val result_ = (result as Bitmap)
          val builder = first as NotificationBuilder
          // With flag set, the loaded bitmap is ignored and the notification is left unchanged.
          if (!(flag)) {
            builder.setLargeIcon(result_)
            val target = second as n_2
            val notification = Box(builder.build())
            val manager = target.m as SessionNotificationManager
            val id = target.l
            val updater = target.n as NotificationUpdater
            // The rebuilt notification is boxed and handed, with the id and updater taken from the
            // target, to a task that runs on the manager's executor.
            manager.executor.execute(NotificationUpdateTask(manager, id, updater, notification, 0))
          }
        }
        5 -> {
          val result_ = (result as ResumptionItems)
          val session = second as SessionImpl
          val controller = first as Controller
          val flag = this.flag
          // Items are set before play is handled, so playback starts on the resumed items; the
          // controller is resumed only when flag was set.
          MediaItemsHelper.setMediaItems(session.playerWrapper, result_)
          PlayerUtil.handlePlay(session.playerWrapper)
          if (flag) session.resume(controller)
        }
        else -> {
          val result_ = (result as ResumptionItems)
          val session = (second as SessionStub).session
          val handler: Handler = session.applicationHandler
          val controller = first as Controller
          val flag = this.flag
          val task = PlaybackResumptionTask(this, result_, flag, controller)
          // The work is posted to the session's application handler, or run on it, instead of
          // running on the callback's thread.
          PlayerUtil.postOrRun(handler, SessionTask(session, controller, task))
        }
      }
    }

  /**
   * Only types 4 and 5 react to failure; other types ignore it.
   */
  override fun onFailure(throwable: Throwable?) {
    when(type) {
      4 -> if (!flag) {
        Log.warn("NotificationProvider", "Failed to load bitmap: " + throwable!!.message)
      }
      5 -> {
        run {
          val session = second as SessionImpl
          if (throwable is UnsupportedOperationException) {
            Log.warnWithCause("MediaSessionImpl", "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", throwable)
          }
          else Log.error("MediaSessionImpl", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + throwable!!.message, throwable)
          // Even after a failed resumption, play is still handled with whatever items the player
          // already has.
          PlayerUtil.handlePlay(session.playerWrapper)
          if (flag) session.resume(first as Controller)
        }
      }
    }
  }

  fun sendEvent(data: Any?) {
    val eventName: String = first as String
    val view: View = (second as View)

    // 1. Unwrapping
    val context = view.context as ReactContext
    // If no modules proxy exists for the view's context, the event is dropped silently.
    val proxy: NativeModulesProxy = ReactContexts.getModulesProxy(context) ?: return
    val registry = proxy.kotlinInteropModuleRegistry.a_2
    // 2. Callback lookup; once the event is verified, [flag] skips it on later calls
    if (!(flag)) {
      val registryInternal = registry.moduleRegistry
      val viewClass = view.javaClass

      // Uses the first module that yields a view definition for this view's class.
      val callbacksEntry = registryInternal.modules.values
        .firstNotNullOfOrNull { holder ->

          ModuleRegistry.findViewDefinition(holder as ModuleHolder, viewClass)
        }

      val callbacks = callbacksEntry?.callbacks

      if (callbacks != null) {
        var found = false
        // Linear scan of the exported names: with ["onLoad", "onError"] exported, sending
        // "onPress" logs a warning and returns.
        for (event in callbacks.value as Array<String>) {
          if (event == eventName) {
            found = true
            break
          }
        }

        if (!found) {
          Logger.warn(Logging.LOGGER, "\u26a0\ufe0f Event $eventName wasn't exported from ${view.javaClass}")
          return
        }
        flag = true
      } else {
        Logger.warn(Logging.LOGGER, "\u26a0\ufe0f Cannot get callbacks for ${view.javaClass}")
        return
      }
    }

    // 3. EventEmitter retrieval; a failing lookup counts as no emitter
    var emitter: Any? = null
    try {
      // Any exception during the lookup leaves emitter null, and then no event is sent.
      emitter = registry.legacyRegistry.modules.get(EventEmitter::class.java)
    } catch (e: Exception) {
    }
    val rawListener = emitter as EventEmitter?
    val interopListener = if (rawListener == null) null else EventEmitterWrapper(rawListener, registry.contextHolder.reference)

      if (interopListener != null) {
        // A converted value of Unit or null becomes a null payload, and a WritableMap passes
        // through unchanged. Anything else, such as 5, is wrapped as a map with "payload" set to
        // 5.
        val payload = ValueConverter.convert(6, data).let { resolved ->
          when (resolved) {
            is Unit, null -> null // We'll treat both as null
            is WritableMap -> resolved
            else -> Arguments.createMap().apply {
              IntrinsicsKt.putAny(this, "payload", resolved)
            }
          }
        }

        // The context is held by reference and may be gone, in which case the event is dropped.
        val reactContext = interopListener.reactContextRef.get() as ReactApplicationContext?
        if (reactContext != null) {
          val surfaceId = t0.j(view)
          val viewId = view.id
          val event = ViewEvent(surfaceId, viewId, eventName, payload)
          view.id
          t0.f(reactContext).c(event)
        }
      }
    }
}
