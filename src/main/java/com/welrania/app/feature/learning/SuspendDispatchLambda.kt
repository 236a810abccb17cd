/*
 * Runs one of thirteen suspend tasks chosen by caseIndex, casting input to the type each branch
 * needs. Most branches call one method on the cast input and return Unit. Branch 0 collects a
 * state flow, branch 4 unwraps a result or throws, and branch 7 suspends on a cancellable
 * continuation. The default branch debounces a file watcher: it waits, then takes and clears the
 * queued events under the watcher's lock. It then merges them per path, pairs renames by order and
 * emits a change payload for each.
 */
package com.welrania.app.feature.learning

import android.graphics.Bitmap
import android.os.OperationCanceledException
import expo.modules.filesystem.FileSystemWatcher
import expo.modules.filesystem.WatchEventPayload
import expo.modules.filesystem.WatchEventType
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import `is`.xyz.mpv.MPVLib
import app.activityresult.ContinuationResultListener
import app.activityresult.RegistryLauncher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import observers.ExerciseModuleCollector

/**
 * A caseIndex outside 0 to 11 falls through to the watcher branch, and an input of the wrong type
 * for its branch fails the cast with ClassCastException.
 */
class SuspendDispatchLambda(
  private val caseIndex: Int,
  private val input: Any,
  @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
  // Java launches it as a coroutine block, scope first.
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = invoke()

  @Suppress("UNCHECKED_CAST")
  suspend fun invoke(): Any? {
    return when (caseIndex) {
    0 -> {
  val module = input as ExerciseModule
  module.graph.store.state.collect(ExerciseModuleCollector(1, module))
}
    1 -> {
  val job = input as d4.j_2
  job.a()
  Unit
}
    2 -> {
  (input as d4.z0_2).f()
  Unit
}
    3 -> {
  // Loads the bitmap and wraps either it or the failure
  try {
    val block = (input as q5.y_2).C as suspend () -> Any?
    val bitmap = block() as Bitmap
    di.k(bitmap, null)
  } catch (e: Throwable) {
    // Every Throwable, cancellation included, is caught here; one that isn't already a
    // CodedException is wrapped in UnexpectedException.
    di.k(null, e as? CodedException ?: UnexpectedException(e))
  }
}
    4 -> {
  // Only a gi.j_2 result is returned; the other two cases become exceptions.
  val function = input as suspend () -> Any?
  when (val result = function() as gi.k) {
    is gi.j_2 -> result
    is gi.h_2 -> throw OperationCanceledException()
    is gi.i_2 -> throw bi.a_2(6)
  }
}
    5 -> {
  val request = input as mo.n_2
  request.a(no.s.x)
  Unit
}
    6 -> {
  (input as jo.q_2<*>).k()
}
    7 -> {
  val source = input as RegistryLauncher
  // The value the continuation resumes with is dropped, since the branch returns Unit.
  suspendCancellableCoroutine<Any?> { continuation ->
    val receiver = ContinuationResultListener(continuation, source, source)
    source.pendingRequests.addListener(receiver)
    // On cancellation, the same source and receiver registered above are handed to DescriptorLookupFunction.
    continuation.invokeOnCancellation { DescriptorLookupFunction(3, source, receiver).invoke(it) }
  }
  Unit
}
    8 -> {
  MPVLib.eventPropertyFlow.c(input as String)
  Unit
}
    9 -> {
  val job = (input as tj.a_2).l
  job.k()
  Unit
}
    10 -> {
  val job = (input as tj.c_2).j
  job.k()
  Unit
}
    11 -> {
  val audioStream = (input as xe.b_2).c
  audioStream.data.firstOrNull()?.a() ?: emptyMap<Any?, Any?>()
}
    else -> {
        val watcher = input as FileSystemWatcher
        // Debounce, then flush the events collected in the meantime
        delay(ho.a_2.c(watcher.F))
        val snapshot: Map<String, List<xh.l0_2>>
        val renameEvents: List<xh.m0_2>
        // Copying and clearing under one lock on watcher.H means no event added under that same
        // lock can fall between the two steps.
        synchronized(watcher.H) {
            snapshot = watcher.K.mapValues { it.value.toList() }
            renameEvents = watcher.L.toList()
            watcher.K.clear()
            watcher.L.clear()
            watcher.J = null
        }

        val repeated = snapshot.map { entry ->
            val flags = entry.value.fold(0) { acc, event -> acc or event.a.a }
            val hasIsDir = entry.value.any { it.b }
            xh.k0_2(entry.key, flags, hasIsDir)
        }

        val renames = repeated.mapNotNull { event ->
            event.a?.takeIf { u8.a_2.f(event.b, 128) }?.let { xh.m0_2(it, event.c) }
        }

        // Pairs each pending rename source with a rename destination in order
        val processedPaths = mutableSetOf<String>()
        val processedRenames = mutableSetOf<String>()
        // Rename sources and destinations are paired by position only; with 2 sources and 3
        // destinations, two RENAMED payloads go out and the third destination is handled by the
        // loop below.
        for (index in 0 until minOf(renameEvents.size, renames.size)) {
            val event = renameEvents[index]
            val rename = renames[index]
            val flags = FileSystemWatcher.I(event.a, repeated) or FileSystemWatcher.I(rename.a, repeated)
            watcher.p(
                "change",
                WatchEventPayload(
                    WatchEventType.RENAMED,
                    watcher.G(event.a),
                    event.b,
                    flags,
                    watcher.G(rename.a),
                    rename.b
                )
            )
            processedPaths.add(event.a)
            processedRenames.add(rename.a)
        }

        repeated.forEach { event ->
            val path = event.a
            // Paths used in a pair are skipped so they aren't reported twice; a null path is never
            // skipped.
            val isAlreadyHandled = path != null && (processedPaths.contains(path) || processedRenames.contains(path))
            if (isAlreadyHandled) {
                return@forEach
            }

            val mask = event.b
            val types = mutableListOf<WatchEventType>().apply {
                if (u8.a_2.f(mask, 256)) add(WatchEventType.CREATED)
                if (u8.a_2.f(mask, 2)) add(WatchEventType.MODIFIED)
                if (u8.a_2.f(mask, 512)) add(WatchEventType.DELETED)
                if (u8.a_2.f(mask, 64) || u8.a_2.f(mask, 128)) {
                    add(WatchEventType.RENAMED)
                }
            }.ifEmpty { listOf(WatchEventType.MODIFIED) }

            // One payload goes out per type, so mask 258 sends CREATED then MODIFIED; a mask with
            // none of the tested bits, such as 4, sends MODIFIED.
            types.forEach { type ->
                watcher.p("change", WatchEventPayload(type, watcher.G(path), event.c, event.b, null, null))
            }
        }
        Unit
}
  }
  }
}
