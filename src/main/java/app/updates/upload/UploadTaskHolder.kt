/*
 * Packs three untyped slots that each constructor fills with a different set of collaborators, and
 * each group of methods casts the slots back to the types its constructor stored. The pool
 * constructor serves acquire and release, which draw from a backing pool or a factory. The
 * database constructor pairs a database with a lock for withDatabase. The caption-format list
 * feeds createTracks, and the upload callbacks read a task, a completion flag and a continuation.
 * The casts throw when a method runs on a holder whose slots hold other types.
 */
package app.updates.upload

import android.util.Log

import ap.Callback
import ap.Response

import expo.modules.filesystem.FileSystemUploadTask
import expo.modules.filesystem.UploadTaskResult
import expo.modules.updates.db.UpdatesDatabase

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import jo.CancellableContinuation
import jo.runBlocking

import k0.Pool

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import n2.ExtractorOutput
import n2.TrackOutput

import p1.Format
import p1.FormatBuilder
import p1.MimeTypes

import rb.TrackIdGenerator

import ro.Mutex

import s1.Assertions

import factory.Factory
import factory.Poolable
import factory.Resetter

import x3.Client

import xh.UploadException

import app.util3.TaskAdapter

/**
 * Holds up to three values whose meaning depends on the constructor that was used.
 */
@Suppress("UNCHECKED_CAST")
class UploadTaskHolder : Pool<Any>, Callback {
  @JvmField
  val first: Any?

  @JvmField
  var second: Any? = null

  @JvmField
  val third: Any?

  constructor(first: Any?, second: Any?, third: Any?) {
    this.first = first
    this.second = second
    this.third = third
  }

  constructor(database: UpdatesDatabase) {
    this.first = database
    this.second = ro.c_2()
    // Runs withDatabase synchronously, so third ends up as the same database as first, obtained
    // while holding the lock in second; second must therefore be assigned before this line.
    this.third = runBlocking(EmptyCoroutineContext) { withDatabase { it } } as UpdatesDatabase
  }

  constructor(closedCaptionFormats: List<*>) {
    this.first = closedCaptionFormats
    // One output per caption format, null until createTracks fills it, so index i of this array
    // always matches format i.
    this.second = arrayOfNulls<TrackOutput>(closedCaptionFormats.size)
    this.third = p.p_2(a2.i_2(26, this))
  }

  constructor(classifierDescriptor: zl.i_2, arguments: List<*>, outerType: UploadTaskHolder?) {
    this.second = classifierDescriptor
    this.first = arguments
    this.third = outerType
  }

  constructor(pool: k0.d_2<Any>, factory: Factory, resetter: Resetter<Any>) {
    this.third = pool
    this.first = factory
    this.second = resetter
  }

  constructor(owner: z5.k, request: p6.f_2, source: z5.o_2) {
    this.third = owner
    this.second = request
    this.first = source
  }

  constructor(client: Client) {
    this.third = client
    this.first = TaskAdapter(this)
  }

  // Takes an instance from the backing pool, creating a new one when the pool is empty.
  override fun acquire(): Any? {
    // A null from the pool means it had nothing to hand out, so the factory builds a fresh
    // instance.
    var instance: Any? = (third as k0.d_2<Any>).acquire()
    if (instance == null) {
      instance = (first as Factory).create()
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + instance!!.javaClass)
      }
    }
    if (instance is Poolable) {
      // Clearing the released flag marks the instance as in use; release sets it again.
      instance.verifier.isReleased = false
    }
    return instance
  }

  fun createTracks(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
    val outputs = second as Array<TrackOutput?>
    // With two caption formats, the loop draws two fresh ids and creates two tracks, storing each
    // at its format's index.
    for (i in outputs.indices) {
      idGenerator.generateNewId()
      idGenerator.maybeThrowUninitializedError()
      val output = extractorOutput.track(idGenerator.trackId, 3)
      val channelFormat = (first as List<*>)[i] as Format
      val channelMimeType = channelFormat.sampleMimeType
      val isClosedCaption = "application/cea-608" == channelMimeType || "application/cea-708" == channelMimeType
      // A format whose sample MIME type is neither CEA-608 nor CEA-708 is rejected here, before
      // any track format is built.
      Assertions.a("Invalid closed caption MIME type provided: " + channelMimeType, isClosedCaption)
      var formatId = channelFormat.id
      // A format without its own id falls back to the generator's current format id.
      if (formatId == null) {
        idGenerator.maybeThrowUninitializedError()
        formatId = idGenerator.formatId
      }
      val builder = FormatBuilder()
      builder.id = formatId
      builder.containerMimeType = MimeTypes.normalizeMimeType("video/mp2t")
      builder.sampleMimeType = MimeTypes.normalizeMimeType(channelMimeType)
      builder.e = channelFormat.e
      builder.d = channelFormat.d
      builder.J = channelFormat.K
      builder.p = channelFormat.q
      d4.p0_2.p(builder, output)
      outputs[i] = output
    }
  }

  // Resets the instance and hands it back to the backing pool.
  override fun release(instance: Any): Boolean {
    if (instance is Poolable) {
      instance.verifier.isReleased = true
    }
    (second as Resetter<Any>).reset(instance)
    return (third as k0.d_2<Any>).release(instance)
  }

  // Runs the block with the database while holding the mutex.
  suspend fun <T> withDatabase(block: suspend (UpdatesDatabase) -> T): T {
    val mutex = second as Mutex
    mutex.lock(null)
    try {
      return block(first as UpdatesDatabase)
    } finally {
      mutex.unlock(null)
    }
  }

  override fun onResponse(call: ep.i_2, response: Response) {
    val continuation = third as CancellableContinuation<UploadTaskResult>
    val completed = second as AtomicBoolean
    try {
      // A missing body becomes an empty string, and each header keeps only its first value, or an
      // empty string when it has none.
      val body = response.body?.string() ?: ""
      val headers = response.headers.toMultimap().mapValues { it.value.firstOrNull() ?: "" }
      val result = UploadTaskResult()
      result.body = body
      result.status = response.code
      result.headers = headers
      // The shared flag lets only the first of onResponse and onFailure resume the continuation,
      // so it resumes at most once.
      if (completed.compareAndSet(false, true)) {
        continuation.resume(result)
      }
    } catch (e: Exception) {
      val exception = UploadException(e.message ?: "Failed to read response", 2)
      if (completed.compareAndSet(false, true)) {
        continuation.resumeWithException(exception)
      }
    }
  }

  override fun onFailure(call: ep.i_2, e: IOException) {
    val task = first as FileSystemUploadTask
    val completed = second as AtomicBoolean
    val continuation = third as CancellableContinuation<UploadTaskResult>
    // A cancelled task gets the code-only exception; otherwise the IOException message, or a
    // default, is carried along.
    val exception = if (task.cancelled) {
      UploadException(4)
    } else {
      UploadException(e.message ?: "Upload failed", 2)
    }
    if (completed.compareAndSet(false, true)) {
      continuation.resumeWithException(exception)
    }
  }
}
