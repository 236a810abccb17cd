/*
 * Adapts one untyped target object to many unrelated callback and helper interfaces. Each
 * constructor stores an object of a different kind, and each method casts target to the type it
 * needs, so a method works only on an instance built around that type and otherwise fails with
 * ClassCastException. The media picker path runs createIntent to build a photo picker or
 * GET_CONTENT intent from the options, then parseResult to turn the returned intent into URIs with
 * media types, then collectAssets to copy and describe each image or video through processImage
 * and processVideo. Other methods balance rope byte strings on a stack, queue RecyclerView item
 * animations, publish network responses, complete task and bitmap results once, pool bitmaps and
 * route menu events. The companion holds one instance shared across threads.
 */
package app.picker

import accessibility.NodeInfo
import accessibility.NodeProviderBridge
import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import activityresult.PickVisualMediaRequest
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.z_2
import androidx.recyclerview.widget.RecyclerView
import animation.HolderInfo
import annotations.Annotations
import appcompat.CompatActivity
import appcompat.ToolbarActionBar
import bytestring.ByteString
import bytestring.RopeByteString
import callbacks.MultiCallback
import com.bumptech.glide.load.data.DataRewinder
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.devsupport.inspector.InspectorNetworkRequestListener
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.uimanager.ComponentNameResolver
import com.google.android.gms.internal.measurement.zh_2
import compat.HandlerApi28
import connection.RealCall
import contract.PickerCancelled
import contract.PickerContractInput
import contract.PickerError
import contract.PickerResult
import contract.PickerSuccess
import descriptors.DeclarationDescriptor
import descriptors.FunctionCopyBuilder
import descriptors.FunctionDescriptor
import descriptors.Modality
import errors.ModuleError
import expo.modules.imagemanipulator.CropRect
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.imagepicker.MediaType
import expo.modules.imagepicker.MediaTypes
import export.ExifReadTask
import export.ImageExporter
import exporters.RawExporter
import extensions.ConsumerInvocationHandler
import extensions.ConsumerSubscription
import fragment.FragmentManager
import fragment.LaunchedFragmentInfo
import fragment.MenuProviderEntry
import fragment.SingleMediaContract
import futures.FutureCallback
import futures.PendingResult
import helpers.ContextHelper
import http.Response
import http.ResponseCallback
import imageloader.BitmapResult
import insets.LegacyInsetsController
import loading.ResultListener
import locks.Lockable
import logging.FLogger
import measurement.DeferredTask
import measurement.EventRecorder
import measurement.EventSink
import media.ClipDataItems
import media.FileInfo
import media.PickerModule
import media.VideoCopyTask
import media.VideoMetadataException
import mediapicker.PickerLimits
import mediautil.MediaUtils
import memory.Pool
import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuCallback
import modules.ExpoModule
import names.Name
import org.chromium.net.impl.g0
import org.chromium.net.impl.h0_2
import org.chromium.net.impl.n0_2
import org.chromium.net.impl.v_2
import receivers.ReceiverParameter
import recycler.DefaultAnimator
import recycler.ViewHolder
import requests.PendingRequest
import resultcontracts.PickerResultContract
import stubs.StubFunction
import tasks.TaskState
import transform.BitmapTransformer
import types.KotlinType
import visibility.Visibility
import visualmedia.ImageAndVideo
import visualmedia.ImageOnly
import visualmedia.MultipleMediaContract
import visualmedia.VideoOnly
import windowlayout.LayoutInfoListener
import wrappers.Wrapper
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.AbstractMap
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Stack
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope

class PickerDelegate : EventSink, BitmapTransformer, ResultListener, ActivityResultCallback<ActivityResult>,
    Pool<Bitmap>, DataRewinder<Any>, MenuItemClickListenerHolder.Listener, ResponseCallback, FutureCallback<Any?>,
    h0_2, MenuCallback, Lockable, ComponentNameResolver, PickerResultContract, FunctionCopyBuilder {

    /**
     * The one object every method works on, set once by a constructor. A method called on an
     * instance built by a constructor it does not expect throws ClassCastException at its first
     * cast.
     */
    @JvmField
    val target: Any

    constructor(target: Any) {
        this.target = target
    }

    constructor(rect: CropRect) {
        this.target = rect
    }

    constructor(jClass: Class<*>) {
        this.target = jClass
    }

    /**
     * The context is not kept directly: target becomes a ContextHelper built with kind 0.
     */
    constructor(context: Context) {
        this.target = ContextHelper(context, 0)
    }

    constructor(loader: ClassLoader) {
        this.target = loader
    }

    /**
     * On API 30 (R) and later, target is a z_2 whose y field holds the view. Earlier versions get
     * a LegacyInsetsController around the same view.
     */
    constructor(view: View) {
        this.target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = z_2(view)
            controller.y = view
            controller
        } else {
            LegacyInsetsController(view)
        }
    }

    // The wrapped object is chosen by kind.
    constructor(kind: Int) {

        // Any kind not listed here, including 0, yields a HashSet. Kind 8 gives the Stack that
        // appendRope expects, and kind 28 gives the TaskState that setFailure expects.
        this.target = when (kind) {
            8 -> {
                Stack<Any>()
            }

            10 -> {
                LinkedHashSet<Any>()
            }

            24 -> {
                Collections.newSetFromMap<Any>(IdentityHashMap<Any, Boolean>())
            }

            15 -> {
                val mainLooper = Looper.getMainLooper()
                // The handler is bound to the main looper and created as asynchronous. API 28 and
                // later use the public factory; older versions reach the hidden three-argument
                // constructor by reflection, passing true for the async flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    HandlerApi28.createAsync(mainLooper)
                } else {
                    try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // The constructor itself threw. Unchecked causes are rethrown unchanged,
                        // and a checked cause is wrapped in RuntimeException.
                        when (val cause = e.cause) {
                            is RuntimeException -> throw cause
                            is Error -> throw cause
                            else -> throw RuntimeException(cause)
                        }
                    } catch (e: ReflectiveOperationException) {
                        // The constructor could not be found or called. This falls back to an
                        // ordinary main-looper Handler, which is not asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
            }

            20 -> {
                NodeProviderBridge(this)
            }

            28 -> {
                TaskState()
            }

            else -> {
                HashSet<Any>()
            }
        }
    }

    constructor(tag: String, wrapper: Wrapper) {
        // The tag is ignored. Target is a new Wrapper of kind 8 around the given wrapper.
        this.target = Wrapper(8, wrapper)
    }

    /**
     * Never supplies a node for any kind.
     */
    fun emptyEntry(kind: Int): NodeInfo? {
        return null
    }

    /**
     * Never supplies a focused node for any focus type.
     */
    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Needs a PendingRequest target. The error is stored in the queue's failure slot before
     * polling, and then only the head pending pair, if there is one, has its PendingResult failed.
     * With an empty queue, the error is just recorded.
     */
    override fun failPendingCallback(error: Throwable) {
        val queue = (target as PendingRequest).queue

        queue.failure.set(error)

        val pendingCallback = queue.pending.poll() as android.util.Pair<*, *>?

        if (pendingCallback != null) {
            val callback = pendingCallback.second as PendingResult
            callback.fail(error)
        }
    }

    /**
     * Success needs no handling here.
     */
    override fun onSuccess(result: Any?) {}

    /**
     * Needs a ClassLoader target. The listener is exposed as a dynamic proxy that implements
     * java.util.function.Consumer as loaded through that loader, and the proxy is registered by
     * reflection.
     */
    fun registerWindowLayoutListener(
        extension: Any,
        clazz: KClass<*>,
        activity: Activity,
        listener: LayoutInfoListener
    ): ConsumerSubscription {
        val handler = ConsumerInvocationHandler(clazz, listener)
        val proxy: Any = Proxy.newProxyInstance(target as ClassLoader, arrayOf(loadConsumerClass()), handler)
        extension.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(extension, activity, proxy)
        // The subscription keeps the remove method, the extension and the same proxy instance, so
        // unregistering passes the exact object that was added.
        return ConsumerSubscription(
            extension.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass()),
            extension,
            proxy
        )
    }

    // Pushes a balanced piece onto the stack, first merging the shorter pieces below it.
    fun appendRope(piece: ByteString) {
        // Only balanced pieces are pushed. An unbalanced rope is split, and its left half is
        // appended before its right, which keeps the byte order.
        if (piece.isBalanced()) {
            val stack = target as Stack<ByteString>
            val pieceSize = piece.size()
            // binarySearch returns the index on an exact match, otherwise -(insertion point) - 1.
            // Taking inv() - 1 turns a miss into the last entry not greater than the size, so -5
            // (insertion point 4) becomes depth index 3, and the entry at depthIndex + 1 is the
            // next bound above the piece.
            val depthIndex = Arrays.binarySearch(RopeByteString.minLengthByDepth, pieceSize)
                .let { if (it >= 0) it else it.inv() - 1 }
            // This is the smallest length allowed one depth above the piece's depth, and it
            // decides whether the top of the stack is too short to stand alone below the new
            // piece.
            val minLength = RopeByteString.minLengthByDepth[depthIndex + 1]
            // Merging happens only when the piece on top is shorter than the bound for the new
            // piece's depth. Otherwise the new piece is pushed as is, so sizes on the stack never
            // shrink toward the bottom by this rule.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                val minLengthBelow = RopeByteString.minLengthByDepth[depthIndex]
                var rhsRope: ByteString = stack.pop()
                // Shorter pieces below the top are folded into rhsRope before the new piece is
                // attached. Each popped piece goes on the left, so the byte order of the stack is
                // kept.
                while (!stack.isEmpty() && stack.peek().size() < minLengthBelow) {
                    val lhs = stack.pop()
                    rhsRope = RopeByteString(lhs, rhsRope)
                }

                // The folded pieces are joined with the new piece on the right. The loop below
                // keeps absorbing entries beneath while each is shorter than the bound for the
                // growing rope's own depth, and it recomputes that depth from totalLength on every
                // pass.
                var newRight = RopeByteString(rhsRope, piece)
                while (!stack.isEmpty()) {
                    val newRightSize = newRight.totalLength
                    val newRightIndex = Arrays.binarySearch(RopeByteString.minLengthByDepth, newRightSize)
                        .let { if (it >= 0) it else it.inv() - 1 }
                    val newRightMinLength = RopeByteString.minLengthByDepth[newRightIndex + 1]
                    if (stack.peek().size() >= newRightMinLength) {
                        break
                    }
                    val lhs = stack.pop()
                    newRight = RopeByteString(lhs, newRight)
                }

                stack.push(newRight)
                return
            }
            stack.push(piece)
            return
        } else if (piece is RopeByteString) {
            appendRope(piece.left)
            appendRope(piece.right)
        } else {

            // Reached for any ByteString that is neither balanced nor a RopeByteString.
            throw IllegalArgumentException("Has a new type of ByteString been created? Found ${piece.javaClass}")

        }

    }

    /**
     * Needs a PickerModule target, through getReactContext. Only the first row is read. A null
     * cursor or an empty result gives null, and the return inside use still closes the cursor,
     * because use is inline and closes it in a finally block.
     */
    fun queryFileInfo(uri: Uri): FileInfo? {
        val projection = listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE).toTypedArray()

        return getReactContext().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) {
                return null
            }

            // A missing column (index -1) leaves that field null. Any exception while reading
            // makes the whole result null instead of propagating.
            runCatching {
                val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    .let { if (it == -1) null else cursor.getString(it) }

                val size = cursor.getColumnIndex(OpenableColumns.SIZE)
                    .let { if (it == -1) null else cursor.getLong(it) }

                FileInfo(name, size)
            }.getOrNull()
        }
    }

    /**
     * Needs an ExpoModule target. Throws ModuleError(25) when no React context is attached.
     */
    fun getContentResolver2(): ContentResolver =
        (target as ExpoModule).appContext().contextHolder.reactContext()?.contentResolver ?: throw ModuleError(25)

    fun getReactContext(): ReactApplicationContext {
        // Throws IllegalArgumentException instead of returning null, so callers can use the
        // context directly.
        return (target as PickerModule).appContext().contextHolder.reactContext()
            ?: throw IllegalArgumentException("React Application Context is null")
    }

    suspend fun processImage(uri: Uri, options: ImagePickerOptions): ImagePickerAsset {
        val module = target as PickerModule
        // A quality of exactly 1.0 selects RawExporter(20). Any other quality builds an exporter
        // from the module and that quality value.
        val exporter: ImageExporter = if (options.quality == 1.0) {
            RawExporter(20)
        } else {
            zh_2(module, options.quality)
        }
        // The MIME type is required; a URI whose type cannot be resolved throws before any file is
        // created.
        val mimeType = MediaUtils.getMimeType(getReactContext().contentResolver, uri)
            ?: throw IllegalArgumentException("Required value was null.")
        val imageFile = module.appContext().cacheDirectory()

        // Matching is on the suffix and ignores case, so "image/PNG" gives ".png". "image/jpg"
        // does not end in "jpeg", so it goes through the fallback but still gets ".jpeg". A type
        // such as "image/heic" also becomes ".jpeg", with a warning.
        val targetExtension = when {
            mimeType.endsWith("png", true) -> ".png"
            mimeType.endsWith("gif", true) -> ".gif"
            mimeType.endsWith("bmp", true) -> ".bmp"
            mimeType.endsWith("webp", true) -> ".webp"
            mimeType.endsWith("jpeg", true) -> ".jpeg"
            else -> {
                Log.w(
                    "ExponentImagePicker",
                    "Image file $mimeType is of unsupported type. Falling back to JPEG instead."
                )
                ".jpeg"
            }
        }

        val targetFile = MediaUtils.createOutputFile(imageFile, targetExtension)
        // The export writes the picked content into the new cache file, and its width and height
        // become the asset's dimensions.
        val exported = exporter.exportAsync(uri, targetFile, getReactContext().contentResolver)

        // Base64 is computed only when requested, using NO_WRAP so the string has no line breaks.
        // If compressedData yields null, base64 stays null.
        val base64 = if (options.base64) {
            exported.compressedData(getReactContext().contentResolver)
                ?.let { bytes ->
                    Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
                }
        } else {
            null
        }
        val exif: Bundle? = if (options.exif) {
            // EXIF is read from the exported result by ExifReadTask inside a coroutine scope, and
            // only when options.exif is set.
            coroutineScope(ExifReadTask(getReactContext().contentResolver, exported, 0))
        } else {
            null
        }

        val fileInfo = queryFileInfo(uri)
        val fileUri = Uri.fromFile(targetFile).toString()
        // Name and size prefer the provider's values for the source URI. Each falls back
        // separately to the exported file's name or length when the provider gives none.
        val fileName = fileInfo?.name ?: targetFile.name
        val fileSize = fileInfo?.size ?: targetFile.length()
        val assetId = MediaUtils.getAssetId(uri)

        return ImagePickerAsset(
            assetId,
            MediaType.IMAGE,
            fileUri,
            exported.width,
            exported.height,
            fileName,
            fileSize,
            mimeType,
            base64,
            exif
        )
    }

    suspend fun processVideo(uri: Uri): ImagePickerAsset {
        // The video is first copied into a new .mp4 cache file, and all metadata below is read
        // from that copy, not from the source URI.
        val videoFile = MediaUtils.createOutputFile(
            (target as PickerModule).appContext().cacheDirectory(),
            ".mp4"
        )
        coroutineScope(VideoCopyTask(videoFile, uri, getReactContext().contentResolver, 0))
        val videoUri = Uri.fromFile(videoFile)

        val mediaMetadata = MediaMetadataRetriever()
        try {
            mediaMetadata.setDataSource(getReactContext(), videoUri)
            val fileInfo: FileInfo? = queryFileInfo(uri)
            val mimeType = MediaUtils.getMimeType(getReactContext().contentResolver, uri)
            val videoWidth = MediaUtils.extractInt(mediaMetadata, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val videoHeight = MediaUtils.extractInt(mediaMetadata, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotation = MediaUtils.extractInt(mediaMetadata, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            val width: Int
            val height: Int
            // A rotation of 90 or 270 swaps the stored dimensions. For example, a 1920×1080 stream
            // with rotation 90 is reported as width 1080, height 1920, while rotation 180 keeps
            // 1920×1080.
            if (rotation % 180 != 0) {
                width = videoHeight
                height = videoWidth
            } else {
                width = videoWidth
                height = videoHeight
            }
            val duration = MediaUtils.extractInt(mediaMetadata, MediaMetadataRetriever.METADATA_KEY_DURATION)
            val assetId = MediaUtils.getAssetId(uri)

            // Unlike images, name and size have no fallback to the copied file, so either can be
            // null.
            return ImagePickerAsset(
                assetId,
                MediaType.VIDEO,
                videoUri.toString(),
                width,
                height,
                fileInfo?.name,
                fileInfo?.size,
                mimeType,
                duration = duration,
                rotation = rotation,
            )
        } catch (e: VideoMetadataException) {
            // Rewrapped with the copied file so the caller knows which cache file the failing
            // metadata came from.
            throw VideoMetadataException(videoFile, e)
        } finally {
            // The retriever is released on success and on every exception.
            mediaMetadata.release()
        }
    }

    fun onActivityResult(i1: Int, i2: Int, bundle: Bundle?): Boolean {

        // Never handles a result.
        return false

    }

    fun animateAppearance(holder: ViewHolder, preInfo: HolderInfo?, postInfo: HolderInfo) {

        val recyclerView = target as RecyclerView
        // Needs a RecyclerView target whose m0 is a DefaultAnimator. The holder is kept out of the
        // recycle pool while it animates.
        holder.setIsRecyclable(false)
        var animating = false
        // With no previous layout, or one at the same left and top, the item is treated as newly
        // added. It starts at alpha 0 and is queued in pendingAdditions. A real position change is
        // handed to animateMove, which reports whether anything was queued.
        if (preInfo == null || preInfo.left == postInfo.left && preInfo.top == postInfo.top) {
            (recyclerView.m0 as DefaultAnimator).resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            (recyclerView.m0 as DefaultAnimator).pendingAdditions.add(holder)
            animating = true
        } else {
            animating = (recyclerView.m0 as DefaultAnimator).animateMove(
                holder,
                preInfo.left,
                preInfo.top,
                postInfo.left,
                postInfo.top
            )
        }
        // O() is called only when something was queued.
        if (animating) {
            recyclerView.O()
        }

    }

    fun animateDisappearance(holder: ViewHolder, preInfo: HolderInfo, postInfo: HolderInfo?) {
        val recyclerView = target as RecyclerView
        // The holder is removed from the scrap list and passed to e() before animating, and is
        // marked non-recyclable.
        recyclerView.C.unscrapView(holder)
        recyclerView.e(holder)
        holder.setIsRecyclable(false)
        val preInfoLeft = preInfo.left
        val preInfoTop = preInfo.top
        val disappearingItemView = holder.itemView
        // Without post-layout info, the view's current left and top count as the final position.
        val postLayoutLeft = postInfo?.left ?: disappearingItemView.left
        val postLayoutTop = postInfo?.top ?: disappearingItemView.top
        // A holder that was not removed but did move is first laid out at its final position,
        // keeping its size, and then animated from the old position. Anything else is queued as a
        // removal, which always counts as animating.
        val animating = if (!holder.isRemoved() &&
            (preInfoLeft != postLayoutLeft || preInfoTop != postLayoutTop)
        ) {
            disappearingItemView.layout(
                postLayoutLeft,
                postLayoutTop,
                disappearingItemView.width + postLayoutLeft,
                disappearingItemView.height + postLayoutTop
            )
            (recyclerView.m0 as DefaultAnimator).animateMove(
                holder,
                preInfoLeft,
                preInfoTop,
                postLayoutLeft,
                postLayoutTop
            )
        } else {
            (recyclerView.m0 as DefaultAnimator).resetAnimation(holder)
            (recyclerView.m0 as DefaultAnimator).pendingRemovals.add(holder)
            true
        }
        if (animating) {
            recyclerView.O()
        }
    }

    suspend fun collectAssets(
        items: List<Pair<MediaType?, Uri>>,
        options: ImagePickerOptions
    ): ImagePickerResponse = ImagePickerResponse(
        false,
        items.map {
            when (it.first) {
                MediaType.IMAGE -> processImage(it.second, options)
                MediaType.VIDEO -> processVideo(it.second)

                null -> ImagePickerAsset(
                    type = null,
                    uri = it.second.toString()
                )
            }
        }
    )

    fun setFailure(exception: Exception) {
        // Needs a TaskState target. Only the first completion wins: under the lock it marks the
        // task complete, stores the exception, wakes threads waiting on the lock and notifies
        // listeners while still holding it.
        val task = target as TaskState

        synchronized(task.lock) {

            if (!task.complete) {
                task.complete = true
                task.exception = exception
                (task.lock as Object).notifyAll()
                task.notifyListeners()
                return
            }
        }

        // A second call, after success or failure, throws once the lock is released.
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    fun loadConsumerClass(): Class<*> {
        // Needs a ClassLoader target, and each call asks the loader again.
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    @Throws(IOException::class)
    override fun a() {
        // Needs a g0 target. Nothing happens while p is null.
        val request = target as g0
        val connection = request.p
        val callback = request.a
        if (connection == null) {
            return
        }

        val headerList = ArrayList<Map.Entry<String, String>>()
        // Stays "http/1.1" unless an X-Android-Selected-Transport header (name matched ignoring
        // case) supplies the value.
        var selectedTransport: String? = "http/1.1"

        var i = 0
        while (true) {
            // Header indices are walked from 0 until a null key ends the list. Keys starting with
            // "X-Android" still feed the transport check but are left out of the reported headers.
            val headerFieldKey = request.p.getHeaderFieldKey(i) ?: break
            if ("X-Android-Selected-Transport".equals(headerFieldKey, ignoreCase = true)) {
                selectedTransport = request.p.getHeaderField(i)
            }
            if (!headerFieldKey.startsWith("X-Android")) {
                headerList.add(AbstractMap.SimpleEntry<String, String>(headerFieldKey, request.p.getHeaderField(i)))
            }
            ++i
        }

        val responseCode: Int = request.p.responseCode

        val urlResponseInfo = n0_2(
            ArrayList(request.e),
            responseCode,
            request.p.responseMessage,
            Collections.unmodifiableList(headerList),
            false,
            selectedTransport,
            "",
            0L,
            false
        )

        // For a 3xx response with a location value, the first value goes to a DeferredTask
        // scheduled through i(1, 2, …). The method then returns without storing the response info
        // or opening a body stream. A 3xx without a location is handled like any other response.
        if (responseCode in 300..399) {
            val location = urlResponseInfo.a()["location"]
            if (location != null) {
                request.i(1, 2, DeferredTask(request, location[0], urlResponseInfo, 22, 0.toByte()))
                return
            }
        }

        request.n = urlResponseInfo
        request.h()

        // For status 400 and above, the body comes from the error stream; a null error stream
        // leaves m null. A FileInputStream is exposed through its channel, and any other stream is
        // wrapped in v_2. Both branches post "onResponseStarted".
        if (responseCode >= 400) {
            val errorStream = request.p.errorStream
            request.m = if (errorStream == null) {
                null
            } else if (errorStream is FileInputStream) {
                errorStream.channel
            } else {
                v_2(errorStream)
            }
            callback.post(MultiCallback(25, callback), "onResponseStarted")
            return
        }

        val inputStream = request.p.inputStream
        request.m = if (inputStream is FileInputStream) inputStream.channel else v_2(inputStream)
        callback.post(MultiCallback(25, callback), "onResponseStarted")
    }

    override fun setException(exception: Exception) {
        val result = target as BitmapResult
        // Needs a BitmapResult target. The latch holds one count: zero means a bitmap or error was
        // already set, and that throws. The error is stored before countDown so a thread released
        // by the latch reads it.
        val error = ExecutionException(exception)
        val latch = result.latch
        if (latch.count == 0L) {
            throw RuntimeException("Result has already been set!")
        }
        result.error = error
        latch.countDown()
    }

    /**
     * Needs a StubFunction target. Every setter below ignores its argument and returns this, so a
     * copy built through this builder is the same stub, unchanged.
     */
    override fun build(): FunctionDescriptor = (target as StubFunction)

    /**
     * Needs a mutable Bitmap set as target. The bitmap stops being tracked and its pixels are
     * freed, so it must not be drawn afterwards.
     */
    override fun release(value: Bitmap) {

        (target as MutableSet<Bitmap>).remove(value)
        value.recycle()

    }

    override fun logEvent(origin: String?, name: String?, bundle: Bundle?) {

        val recorder = target as EventRecorder

        // Only an empty or null origin is accepted. The event is always recorded as "_err" from
        // origin "auto", the name argument is ignored, and both wall-clock and elapsed-realtime
        // timestamps are passed.
        if (!TextUtils.isEmpty(origin)) {

            throw IllegalStateException("Unexpected call on client side")

        }

        val currentTimeMillis = System.currentTimeMillis()
        recorder.logEventInternal("auto", "_err", bundle, true, true, currentTimeMillis, SystemClock.elapsedRealtime())

    }

    override fun parseResult(serializable: Serializable, resultCode: Int, intent: Intent?): Any {
        val options = (serializable as PickerContractInput).options

        // A cancel is reported before the intent is looked at. A non-OK code or a null intent ends
        // in PickerError.
        if (resultCode == Activity.RESULT_CANCELED) {
            return PickerCancelled
        }

        val error = PickerError

        if (intent != null) {

            val resultIntent: Intent? = if (resultCode == Activity.RESULT_OK) intent else null

            if (resultIntent != null) {

                // The insertion-ordered set drops duplicates while keeping the first position:
                // data A with clip items [A, B] gives [A, B].
                val results = LinkedHashSet<Uri>()

                resultIntent.data?.let { results.add(it) }
                resultIntent.clipData?.let { clipData ->
                    results.addAll(
                        ClipDataItems(1, clipData).map { (it as ClipData.Item).uri }
                    )
                }

                val uris = results.toList()

                // Each URI is paired with its media type. A positive selectionLimit keeps only the
                // first that many, so a limit of 2 over three URIs keeps two. A limit of 0 or less
                // keeps all, and an empty URI list still gives PickerSuccess with no items.
                val result: PickerResult? = if (options.allowsMultipleSelection) {
                    PickerSuccess(
                        uris.map {
                            MediaUtils.getMediaType(getContentResolver2(), it) to it
                        }.let {
                            if (options.selectionLimit > 0) {
                                it.take(options.selectionLimit)
                            } else {
                                it
                            }
                        }
                    )
                } else if (intent.data != null) {
                    // For single selection, intent.data wins. Otherwise the first clip URI is
                    // used, and with neither the result is PickerError.
                    intent.data?.let { data ->
                        PickerSuccess(
                            listOf(
                                MediaUtils.getMediaType(getContentResolver2(), data) to data
                            )
                        )
                    }
                } else {
                    uris.firstOrNull()?.let { data ->
                        PickerSuccess(
                            listOf(
                                MediaUtils.getMediaType(getContentResolver2(), data) to data
                            )
                        )
                    } ?: error
                }

                if (result != null) {
                    return result
                }
            }
        }

        return error

    }

    override fun get(size: Int): Bitmap {

        // The bitmap is 1 pixel wide and ceil(size / 2) tall in RGB_565, which takes 2 bytes per
        // pixel, so it holds size bytes rounded up to even: size 5 gives height 3, which is 6
        // bytes. It is tracked in the set so that release can drop it.
        val bitmap = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        (target as MutableSet<Bitmap>).add(bitmap)

        return bitmap

    }

    override fun getComponentNames(): Array<String> {
        val names = (target as ReactInstance).d.j()
        // An empty name list logs a warning and returns an empty array instead of throwing.
        if (names.isEmpty()) {
            FLogger.warn(
                "ReactInstance",
                "No ViewManager names found"
            )
            return arrayOf<String>()
        }
        return names.toTypedArray()
    }

    override fun onIntentSenderResult(result: ActivityResult) {
        val fragmentManager = target as FragmentManager
        // Needs a FragmentManager target. The oldest launch record is taken, so results are
        // matched to launches in the order they were started. A missing record or an unknown
        // fragment is logged and the result dropped.
        val request = fragmentManager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = request.who
        val requestCode = request.requestCode
        val fragment = fragmentManager.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.dispatchActivityResult(requestCode, result.resultCode, result.data)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = target as Toolbar
        // Menu providers prepare the menu only when there is no presenter or its overflow menu is
        // not showing (Toolbar.isOverflowMenuShowing asks the menu view's presenter).
        if (!toolbar.isOverflowMenuShowing) {
            for (entry in toolbar.j0.menuProviders as CopyOnWriteArrayList<MenuProviderEntry>) {
                entry.provider.onPrepareMenu(menu)
            }
        }
        // The r0 callback, when set, is told of the mode change after the providers have prepared
        // the menu.
        val callback = toolbar.r0
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Never consumes a selection.
        return false
    }

    override fun setSignatureChange(): FunctionCopyBuilder = this

    override fun setModality(modality: Modality?): FunctionCopyBuilder = this

    override fun setPreserveSourceElement(): FunctionCopyBuilder = this

    override fun setOwner(owner: DeclarationDescriptor): FunctionCopyBuilder = this

    override fun setReturnType(type: KotlinType): FunctionCopyBuilder = this

    override fun setValueParameters(parameters: List<*>?): FunctionCopyBuilder = this

    override fun setDispatchReceiverParameter(receiver: ReceiverParameter?): FunctionCopyBuilder = this

    override fun setName(name: Name): FunctionCopyBuilder = this

    override fun setKind(kind: Int): FunctionCopyBuilder = this

    override fun setDropOriginalInContainingParts(): FunctionCopyBuilder = this

    override fun setVisibility(visibility: Visibility): FunctionCopyBuilder = this

    override fun setHiddenToOvercomeSignatureClash(): FunctionCopyBuilder = this

    override fun setHiddenForResolutionEverywhereBesideSupercalls(): FunctionCopyBuilder = this

    override fun setCopyOverrides(): FunctionCopyBuilder = this

    override fun setJustForTypeSubstitution(): FunctionCopyBuilder = this

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionCopyBuilder = this

    /**
     * Needs a ReentrantLock target. Unlocking from a thread that does not hold it throws
     * IllegalMonitorStateException.
     */
    override fun unlock() {
        (target as ReentrantLock).unlock()
    }

    override fun lock() {
        (target as ReentrantLock).lock()
    }

    override fun cropBitmap(bitmap: Bitmap): Bitmap {
        // Needs a CropRect target. For example, with a 100×100 bitmap, originX 10.7 and width 90.5
        // truncate to 10 + 90 = 100, which passes and crops columns 10 to 99. An originX of 101
        // fails and throws ModuleError(2).
        val rect = target as CropRect
        // The origin, and the truncated origin plus size, are compared with the bitmap's dimensions.
        if (!(rect.originX <= bitmap.width) || !(rect.originY <= bitmap.height) ||
            !(rect.originX.toInt() + rect.width.toInt() <= bitmap.width) || !(rect.originY.toInt() + rect.height.toInt() <= bitmap.height)
        ) {
            throw ModuleError(2)
        }
        return Bitmap.createBitmap(
            bitmap,
            rect.originX.toInt(),
            rect.originY.toInt(),
            rect.width.toInt(),
            rect.height.toInt()
        )
    }

    override fun rewindAndGet(): Any {
        // Needs a ByteBuffer target. Only the position is reset; the limit is unchanged and the
        // same buffer is returned. Calling position through Buffer links to the Buffer method
        // instead of the ByteBuffer override added in Java 9.
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun cleanup() {}

    override fun onMenuItemClick(item: MenuItem): Boolean {

        // Needs a ToolbarActionBar target. The click is forwarded to the window callback as a
        // selection with feature id 0.
        return (target as ToolbarActionBar).windowCallback.onMenuItemSelected(0, item)

    }

    /**
     * Forwards the response headers and body to the inspector listener, then closes the body.
     */
    override fun streamResponse(call: RealCall, response: Response) {
        val listener = target as InspectorNetworkRequestListener
        val headers = response.headers
        val headersMap = HashMap<String, String>()
        // Names are gathered into a case-insensitive sorted set, so "Set-Cookie" and "set-cookie"
        // become one key. Each key then gets the single value that headers.get returns for it.
        val namesSet = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)

        val headerCount: Int = headers.size()
        for (index in 0 until headerCount) {
            namesSet.add(headers.name(index))
        }

        val headerNames: Set<String> = Collections.unmodifiableSet(namesSet)

        for (header in headerNames) {
            headersMap[header] = headers.get(header)
        }

        listener.onHeaders(response.code, headersMap)
        try {
            response.body.use { body ->
                if (body != null) {
                    body.byteStream().use { stream ->
                        val bytes = ByteArray(8192)
                        while (true) {
                            val length = stream.read(bytes)
                            if (length == -1) {
                                break
                            }
                            listener.onData(String(bytes, 0, length, Charsets.UTF_8))
                        }
                    }
                }
                // Completion is reported even when there is no body. An IOException skips
                // completion and reports only the message.
                listener.onCompletion()
            }
        } catch (e: IOException) {
            listener.onError(e.message)
        }
    }

    override fun setResult(bitmap: Bitmap) {
        val result = target as BitmapResult
        val latch = result.latch
        if (latch.count == 0L) {
            throw RuntimeException("Result has already been set!")
        }
        result.bitmap = bitmap
        latch.countDown()
    }

    override fun createIntent(activity: CompatActivity, serializable: Serializable): Intent {
        val input = serializable as PickerContractInput
        val options = input.options
        // The legacy path asks for any openable content, with EXTRA_MIME_TYPES narrowing it to
        // videos, images or both. Multiple selection only sets EXTRA_ALLOW_MULTIPLE; no limit is
        // passed.
        if (options.legacy) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
            val legacyTypes: Array<String> = when (options.nativeMediaTypes) {
                MediaTypes.VIDEOS -> arrayOf("video/*")
                MediaTypes.IMAGES -> arrayOf("image/*")
                else -> arrayOf("image/*", "video/*")
            }
            val chooserIntent = intent.putExtra(Intent.EXTRA_MIME_TYPES, legacyTypes)
            if (options.allowsMultipleSelection) {
                chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            return chooserIntent
        } else {
            val maxItems = PickerLimits.maxItems()

            val mediaTypes = when (options.nativeMediaTypes) {
                MediaTypes.VIDEOS -> VideoOnly
                MediaTypes.IMAGES -> ImageOnly
                else -> ImageAndVideo
            }
            val ordering = options.orderedSelection
            val defaultTab = options.defaultTab.toDefaultTab()
            val request = PickVisualMediaRequest()
            request.mediaType = ImageAndVideo
            PickerLimits.maxItems()
            // The media type set just above is replaced here, so the type mapped from the options
            // is the one the request carries.
            request.mediaType = mediaTypes
            request.maxItems = maxItems
            request.isOrderedSelection = ordering
            request.defaultTab = defaultTab

            // A limit of 1 and a single-selection request both use SingleMediaContract(2). A
            // negative limit matches no branch and falls to the single contract as well.
            if (options.allowsMultipleSelection) {
                val selectionLimit = options.selectionLimit
                when {
                    selectionLimit == 1 -> return SingleMediaContract(2).buildIntent(activity, request)
                    selectionLimit > 1 -> return MultipleMediaContract(selectionLimit).buildIntent(activity, request)
                    // A limit of 0 allows as many items as the system supports.
                    selectionLimit == 0 -> return MultipleMediaContract(PickerLimits.maxItems()).buildIntent(activity, request)
                }
            }
            return SingleMediaContract(2).buildIntent(activity, request)
        }
    }

    override fun onFailed(call: RealCall, e: IOException) {
        // Canceled calls report no error.
        if (call.canceled) {
            // A non-canceled failure passes the exception message, which may be null, to the
            // listener.
            return
        }

        (target as InspectorNetworkRequestListener).onError(e.message)
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by readers on others without locking.
         */
        @JvmField
        @Volatile
        var sharedInstance: PickerDelegate? = null
    }
}
