/*
 * Runs one of several suspending jobs picked by kind, with owner and captured as that job's fixed
 * inputs and input as the argument of each call. The jobs cover calling a stored block, forwarding
 * a store message, draining a MessageActor queue, decoding or cropping bitmaps for cropper
 * requests, guarded preference edits and reads, and an image load on the IO dispatcher. Every
 * branch casts its arguments unchecked, so a kind paired with the wrong payload fails with
 * ClassCastException. Results come back either as the return value or through the request's
 * deliver or onLoaded callbacks.
 */
package app.loader

import actor.MessageActor
import android.graphics.Bitmap
import cropper.BitmapUtils
import cropper.DecodeRequest
import cropper.DecodedImage
import cropper.LoadRequest
import cropper.LoadResult
import exif.ExifReader
import app.measurement.OrientedBitmap
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.CounterSource
import media.ImageRequest
import prefs.CacheKey
import prefs.PrefsSnapshot
import storage.CacheEntry

class SuspendTask(
    private val kind: Int,
    private val owner: Any?,
    private val captured: Any?,
) {
    /**
     * Returns the block's result for kind 0, the update's PrefsSnapshot for kind 5, the stored
     * value or null for kind 6, and Unit otherwise.
     */
    suspend fun run(input: Any?): Any? {
        when (kind) {
            0 -> {
                val block = owner as suspend (Any?) -> Any?
                val data = captured as Change
                return block(data.value)
            }
            1 -> {
                val store = captured as RecordStore
                store.handleMessage(input as StoreMessage)
                return Unit
            }
            2 -> {
                val actor = captured as MessageActor
                // The pending count must already be above zero when this starts; otherwise check
                // throws IllegalStateException.
                check((actor.pending.value as AtomicInteger).get() > 0)
                // Handles queued messages until the pending count drops to zero
                do {
                    (actor.scope as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.consumer as SuspendTask
                    // receive suspends until a message arrives; with a pending count of 3, three
                    // messages are handled and the loop exits when the count reaches 0.
                    consumer.run((actor.queue as Channel<*>).receive())
                } while ((actor.pending.value as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }
            3 -> {
                val loader = captured as LoadRequest
                val scope = input as CoroutineScope
                try {
                    // A cancelled scope returns quietly and nothing is delivered.
                    if (!scope.isActive) return Unit
                    val uri = loader.uri
                    // A URI is decoded from its content at the requested size; without one, the
                    // in-memory bitmap is cropped and scaled.
                    val result =
                        if (uri != null) BitmapUtils.decode(
                            loader.context, uri, loader.cropPoints, loader.degreesRotated,
                            loader.orgWidth, loader.orgHeight, loader.fixAspectRatio,
                            loader.aspectRatioX, loader.aspectRatioY, loader.reqWidth, loader.reqHeight,
                            loader.flipHorizontally, loader.flipVertically,
                        )
                        else {
                            val mutable = loader.bitmap
                            // With neither a URI nor a bitmap, a result with no bitmap and no
                            // error is delivered.
                            if (mutable == null) {
                                loader.deliver(LoadResult(null, null, null, 1))
                                return Unit
                            }
                            BitmapUtils.scale(
                                mutable, loader.cropPoints, loader.degreesRotated, loader.fixAspectRatio,
                                loader.aspectRatioX, loader.aspectRatioY,
                                loader.flipHorizontally, loader.flipVertically,
                            )
                        }
                    val rotated = BitmapUtils.rotate(result.C as Bitmap?, loader.reqWidth, loader.reqHeight, loader.options)
                    // onLoaded runs in a new IO coroutine, so run returns without waiting for it.
                    scope.launch(Dispatchers.IO) { loader.onLoaded(rotated, result) }
                } catch (e: Exception) {
                    // Any Exception from decoding or scaling is delivered as the result's error
                    // instead of propagating.
                    loader.deliver(LoadResult(null, null, e, 1))
                }
                return Unit
            }
            4 -> {
                val request = captured as DecodeRequest
                val ctx = request.context
                val uri = request.uri
                val scope = input as CoroutineScope
                try {
                    if (!scope.isActive) return Unit
                    val opts = BitmapUtils.load(ctx, uri, request.reqW, request.reqH)
                    // Checked again after loading, so a cancellation during the decode skips EXIF
                    // reading and delivery.
                    if (!scope.isActive) return Unit
                    val bitmap = opts.C as Bitmap?
                    // EXIF data is optional; any failure while reading it is ignored
                    val exif =
                        try {
                            ctx.contentResolver.openInputStream(uri)?.use { ExifReader(it) }
                        } catch (e: Throwable) {
                            null
                        }
                    val oriented =
                        if (exif != null) {
                            val orientation = exif.getInt(1, "Orientation")
                            // Orientation 3 gives 180 degrees, 5 to 7 give 90 and 8 gives 270;
                            // every other value gives 0.
                            val degrees =
                                when (orientation) {
                                    3 -> 180
                                    5, 6, 7 -> 90
                                    8 -> 270
                                    else -> 0
                                }
                            // Values 2 and 5 add a horizontal flip and 4 and 7 a vertical one, so
                            // orientation 5 yields 90 degrees plus a horizontal flip.
                            OrientedBitmap(
                                degrees,
                                bitmap,
                                orientation == 2 || orientation == 5,
                                orientation == 4 || orientation == 7,
                            )
                        } else {
                            OrientedBitmap(0, bitmap, false, false)
                        }
                    val image = DecodedImage(
                        uri,
                        oriented.bitmap as Bitmap?,
                        opts.y,
                        oriented.degrees,
                        oriented.flipHorizontally,
                        oriented.flipVertically,
                        null,
                    )
                    // deliver runs on the main dispatcher, and run suspends until it returns.
                    withContext(Dispatchers.Main) { request.deliver(image) }
                } catch (e: Exception) {
                    // On failure only the URI and the exception are kept, with no bitmap, zero
                    // rotation and no flips.
                    val image = DecodedImage(uri, null, 0, 0, false, false, e)
                    withContext(Dispatchers.Main) { request.deliver(image) }
                }
                return Unit
            }
            5 -> {
                val holder = owner as CacheEntry
                val local = holder.threadLocal
                // A true flag means this thread is already inside an edit callback, so the nested
                // edit is rejected before update is called.
                if (local.get() == true) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // Set before the update and cleared in finally, so the flag resets even when the
                // action or update throws.
                local.set(java.lang.Boolean.TRUE)
                try {
                    val action = captured as (Any?) -> Any?
                    val result = holder.store.update { prefs -> action(prefs) }
                    return result as PrefsSnapshot
                } finally {
                    local.set(java.lang.Boolean.FALSE)
                }
            }
            6 -> {
                val store = owner as CacheEntry
                // Only the first snapshot is read; an empty data flow gives null.
                val prefs = store.store.data.firstOrNull() as PrefsSnapshot? ?: return null
                val key = captured as CacheKey
                val value = prefs.map[key]
                // Byte arrays are returned as copies, so callers can't change the array held in
                // the snapshot; a missing key gives null.
                return when (value) {
                    is ByteArray -> Arrays.copyOf(value, value.size)
                    else -> value
                }
            }
            else -> {
                val source = owner as CounterSource
                val request = captured as ImageRequest
                // The load runs on the IO dispatcher and run waits for it; its result is
                // discarded.
                withContext(Dispatchers.IO) { source.load(request) }
                return Unit
            }
        }
    }
}
