/*
 * Twenty lambda bodies share one class. `invoke` casts its two arguments, asks `o` for a fresh
 * instance, and runs that instance's `r` with `ug.y_2.a` as the resume value. Depending on
 * `switchId`, `o` either stores its first argument as the new receiver or carries the current
 * receiver over, and it always copies `payload`. `r` then branches on `switchId`, reading only
 * `receiver` and `payload`. The bodies cover lifecycle registration, waiting on a deferred result,
 * hashing texts, saving a data-URL image to the media store, querying and enqueuing named work,
 * copying a download to a file, drawing a reload overlay, encoding frame screenshots and reading
 * stored parameters.
 */
package androidx.lifecycle

import app.tasks.i1
import app.tasks.x0_2
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.work.impl.WorkDatabase
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.devsupport.inspector.FrameTimingsObserver
import com.welrania.app.core.storage.SyncWorker
import com.welrania.app.feature.learning.AppModule
import expo.modules.fetch.NativeResponse
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.updates.db.UpdatesDatabase
import expo.modules.updates.reloadscreen.ImageResizeMode
import expo.modules.updates.reloadscreen.ReloadScreenImageSource
import ik.q1_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import org.json.JSONObject

// Suspend lambda shared by several call sites; switchId selects which body runs.
class ContinuationLambda : ah.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Fixed per instance and selects the branch in `invoke`, `o` and `r`; the function-taking
     * constructor always sets it to 1.
     */
    private val switchId: Int
    /**
     * Second captured input, whose type depends on the branch: for example a `String` scope for 4
     * and 11, a `File` for 7 and 10, and an `Exception` for 12.
     */
    private val payload: Any?
    private var receiver: Any? = null

    /**
     * Used by branches 0, 3, 10 and 17 through `o`, which assigns `receiver` right after
     * construction.
     */
    constructor(switchId: Int, payload: Any?, completion: yg.c_2<*>?) : super(2, completion) {
        this.switchId = switchId
        this.payload = payload
    }

    /**
     * The function is cast to `ah.i_2`, so any non-null function of another type makes this
     * constructor throw `ClassCastException`.
     */
    constructor(function: Function2<*, *, *>?, completion: yg.c_2<*>?) : super(2, completion) {
        this.switchId = 1
        this.payload = function as ah.i_2?
    }

    /**
     * Used by branches 8 and 9; putting `completion` first keeps this signature apart from the
     * `(Int, Any?, completion)` constructor.
     */
    constructor(completion: yg.c_2<*>?, function: Function1<*, *>?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        this.payload = function
    }

    /**
     * Sets `receiver` at once, so the copies made by `o` for branches 2, 4 to 7, 11 to 16, 18 and
     * 19 keep the receiver of the instance they came from.
     */
    constructor(receiver: Any?, payload: Any?, completion: yg.c_2<*>?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Each call builds a new instance through `o`, so this instance's fields are never changed by
     * running a body. Only 1, 3, 4, 5, 8, 9, 10 and 17 return what `r` produced. Branch 16 always
     * yields null, and every id not listed gets `ug.y_2.a`, whatever `r` returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (switchId) {
            // For 3 this is the JSON array text of hashes; for 4 it is the value taken from the
            // blocking `get`.
            1, 3, 4, 5 -> (o(p1 as ik.x_2?, p2 as yg.c_2<*>?) as ContinuationLambda).r(ug.y_2.a)
            // Returns whatever the payload function produced from the raw connection.
            8, 9 -> (o(p1 as c4.k_2?, p2 as yg.c_2<*>?) as ContinuationLambda).r(ug.y_2.a)
            // Yields the Boolean from `r`: false for a missing or empty file.
            10 -> (o(p1 as File?, p2 as yg.c_2<*>?) as ContinuationLambda).r(ug.y_2.a)
            16 -> {
                (o(p1 as ik.x_2?, p2 as yg.c_2<*>?) as ContinuationLambda).r(ug.y_2.a)
                null
            }
            // Yields the Boolean comparison result of branch 17.
            17 -> (o(p1 as s0.q0_2?, p2 as yg.c_2<*>?) as ContinuationLambda).r(ug.y_2.a)
            else -> {
                val lambda = o(p1 as ik.x_2?, p2 as yg.c_2<*>?) as ContinuationLambda
                lambda.r(ug.y_2.a)
                ug.y_2.a
            }
        }
    }

    /**
     * Branches 0, 1, 3, 8, 9, 10 and 17 take `value` as the new receiver; all other branches
     * ignore `value` and reuse this instance's receiver. For example, a branch-7 instance holding
     * recorder R and file F yields a new instance holding the same R and F.
     */
    override fun o(value: Any?, completion: yg.c_2<*>?): yg.c_2<*> {
        when (switchId) {
            0 -> {
                val lambda = ContinuationLambda(0, payload as p_2?, completion)
                lambda.receiver = value
                return lambda
            }
            1 -> {
                val lambda = ContinuationLambda((payload as ah.i_2?) as Function2<*, *, *>?, completion)
                lambda.receiver = value
                return lambda
            }
            2 -> return ContinuationLambda(receiver as cc.r_2?, payload as String?, completion, 2)
            3 -> {
                val lambda = ContinuationLambda(3, payload as wk.k_2?, completion)
                lambda.receiver = value
                return lambda
            }
            4 -> return ContinuationLambda(receiver as AppModule?, payload as String?, completion, 4)
            5 -> return ContinuationLambda(receiver as String?, payload as ReactApplicationContext?, completion, 5)
            6 -> return ContinuationLambda(receiver as ec.r_2?, payload as ik.k_2?, completion, 6)
            7 -> return ContinuationLambda(receiver as ec.r_2?, payload as File?, completion, 7)
            8 -> {
                val lambda = ContinuationLambda(completion, payload as a4.y_2?, 8)
                lambda.receiver = value
                return lambda
            }
            9 -> {
                val lambda = ContinuationLambda(completion, payload as Function1<*, *>?, 9)
                lambda.receiver = value
                return lambda
            }
            10 -> {
                val lambda = ContinuationLambda(10, payload as File?, completion)
                lambda.receiver = value
                return lambda
            }
            11 -> return ContinuationLambda(receiver as Context?, payload as String?, completion, 11)
            12 -> return ContinuationLambda(receiver as hg.f_2?, payload as Exception?, completion, 12)
            13 -> return ContinuationLambda(receiver as NativeResponse?, payload as je.p_2?, completion, 13)
            14 -> return ContinuationLambda(receiver as q7.g_2?, payload as lg.h?, completion, 14)
            15 -> return ContinuationLambda(receiver as lg.j_2?, payload as q7.g_2?, completion, 15)
            16 -> return ContinuationLambda(receiver as me.e_2?, payload as me.q_2?, completion, 16)
            17 -> {
                val lambda = ContinuationLambda(17, payload as s0.q0_2?, completion)
                lambda.receiver = value
                return lambda
            }
            18 -> return ContinuationLambda(receiver as FrameTimingsObserver?, payload as y7.f_2?, completion, 18)
            else -> return ContinuationLambda(receiver as zf.b_2?, payload as ik.k_2?, completion, 19)
        }
    }

    /**
     * Each branch passes `result` to `zf.y_2.j0` before its main work, then casts `receiver` and
     * `payload` to the types that `o` stored for that `switchId`.
     */
    override fun r(result: Any?): Any? {
        when (switchId) {
            0 -> {
                zf.y_2.j0(result)
                val scope = receiver as ik.x_2
                val lifecycleScope = payload as p_2
                val lifecycle = lifecycleScope.k
                // Enum order decides: any state at or after `INITIALIZED` registers
                // `lifecycleScope` with `lifecycle.a`; an earlier state instead hands the scope's
                // context and null to `ik.z_2.i`.
                if (lifecycle.d.compareTo(n_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope)
                } else {
                    ik.z_2.i(scope.e(), null)
                }
                return ug.y_2.a
            }
            1 -> {
                zf.y_2.j0(result)
                val context: yg.h = (receiver as ik.x_2).e()
                val interceptorKey = yg.d_2.k
                // The `!!` throws `NullPointerException` if the receiver's context holds nothing
                // under `yg.d_2.k`.
                val interceptor = context.P(interceptorKey)!! as yg.e_2
                var value: Any? = interceptor
                val deferred = ik.z_2.a()
                val start = ik.y_2.UNDISPATCHED
                val block = payload as ah.i_2
                // `block` is wrapped together with `deferred` in `i1`, so it is through `deferred`
                // that the loop below sees the block's outcome.
                val wrapper = i1(deferred, block as Function2<*, *, *>, null)
                val newContext: yg.h = ik.z_2.n(yg.i_2.k, interceptor, true)
                val defaultDispatcher = ik.k0_2.a
                // The default dispatcher is added only when the new context is not already that
                // dispatcher and holds no element under the interceptor key.
                val coroutineContext: yg.h =
                    if (newContext != defaultDispatcher && newContext.P(interceptorKey) == null) newContext.x(defaultDispatcher)
                    else newContext
                val coroutine = q1_2(coroutineContext, true)
                // Starts the wrapper with `UNDISPATCHED`, with the coroutine itself as receiver.
                coroutine.i0(start, coroutine, wrapper)
                // Blocks the current thread until the deferred result is available.
                while (!deferred.M()) {
                    // An `InterruptedException` restarts the loop and re-tests `deferred.M()`; the
                    // first call that returns normally ends the method with its value.
                    try {
                        value = ik.z_2.A(interceptor, c4.d0_2(deferred, null, 0))
                    } catch (e: InterruptedException) {
                        continue
                    }
                    return value
                }
                // Reached only when `deferred.M()` is already true before a call succeeds; the
                // result then comes from `deferred.C()`.
                value = deferred.C()
                return value
            }
            2 -> {
                zf.y_2.j0(result)
                val player = receiver as cc.r_2
                val audio = player.a_2
                val mediaItem = audio.g.o.j1()
                val localConfiguration = mediaItem?.b
                val uri: Uri? = localConfiguration?.a
                // Only `file`-scheme URIs are checked; a missing media item, configuration, URI or
                // path leaves `audio` untouched and the branch returns unit.
                if (uri != null && uri.scheme == "file") {
                    val path = uri.path
                    // The compared text is the absolute path of `player.i(payload)` plus
                    // `File.separator`.
                    if (path != null && fk.v_2.h0(path, player.i(payload as String).absolutePath + File.separator, false)) {
                        // These three calls run only when the path test passes.
                        audio.g.A()
                        audio.g.o.stop()
                        audio.g.o.A()
                    }
                }
                return ug.y_2.a
            }
            3 -> {
                val scope = receiver as ik.x_2
                zf.y_2.j0(result)
                val args = payload as wk.k_2
                // The algorithm name is read from `args` under "algorithm" with "SHA-256" as the
                // fallback; an unknown name makes `getInstance` throw `NoSuchAlgorithmException`.
                val messageDigest: MessageDigest = MessageDigest.getInstance(
                    bc.t.k(args, "algorithm", "SHA-256")
                )
                val texts = bc.t.a("texts", args)
                val list = ArrayList<Any?>(vg.m.L0(texts, 10))
                for (text in texts as Iterable<wk.k_2>) {
                    // Runs once per text, before that text is hashed.
                    ik.z_2.m(scope.e())
                    val bytes = wk.l.f(text).a().toByteArray(fk.a.a)
                    // `digest` resets the `MessageDigest`, so one instance serves every text
                    // without state leaking between them.
                    val hash = messageDigest.digest(bytes)
                    // Each hash is joined with an empty separator using an `x0_2(12)` transform
                    // per element, and wrapped with `wk.l.c` before it is added.
                    list.add(wk.l.c(vg.i_2.o0(hash, "", x0_2(12), 30)))
                }
                return wk.e_2(list).toString()
            }
            4 -> {
                zf.y_2.j0(result)
                val context = (receiver as AppModule).context
                // The key "sync:" plus `payload` matches the unique name that branch 11 queries
                // and enqueues. `get()` blocks the calling thread until the future finishes.
                return (a5.t.F(context).E("sync:" + (payload as String)).a as w.m).l.get()
            }
            5 -> {
                val context = payload as ReactApplicationContext
                zf.y_2.j0(result)
                val dataUrl = receiver as String
                // Throws `IllegalArgumentException` unless the URL has the image data prefix and
                // is at most 2,097,152 characters (2 × 1024 × 1024), which caps the decoded bitmap
                // input.
                require(fk.v_2.h0(dataUrl, "data:image/", false) && dataUrl.length <= 2_097_152)
                // Flag 0 is `Base64.DEFAULT`; malformed base64 makes `decode` throw
                // `IllegalArgumentException`.
                val bytes: ByteArray = Base64.decode(fk.n_2.H0(dataUrl, ";base64,", dataUrl), 0)
                // `decodeByteArray` returns null for bytes it cannot decode, which
                // `requireNotNull` turns into `IllegalArgumentException`.
                val bitmap: Bitmap = requireNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                val contentResolver: ContentResolver = context.contentResolver
                // The millisecond timestamp keeps names from two saves in different milliseconds
                // apart.
                val queryName = "ExampleApp-payment-" + System.currentTimeMillis() + ".png"
                val relativePath: String = i5.h.j(Environment.DIRECTORY_PICTURES, "/ExampleApp")
                val contentValues = ContentValues()
                contentValues.put("_display_name", queryName)
                contentValues.put("mime_type", "image/png")
                contentValues.put("relative_path", relativePath)
                contentValues.put("datetaken", System.currentTimeMillis())
                // A pending entry stays hidden from other apps until `is_pending` is cleared after
                // the bytes are written.
                contentValues.put("is_pending", 1)
                // "external_primary" selects the primary external volume; a null insert result
                // throws before any stream is opened.
                val uri: Uri = requireNotNull(contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues))
                try {
                    val openOutputStream: OutputStream? = contentResolver.openOutputStream(uri)
                    requireNotNull(openOutputStream)
                    val output: OutputStream = openOutputStream
                    output.use {
                        // PNG is lossless, so the quality argument 100 has no effect; a false
                        // return from `compress` throws `IllegalStateException` and reaches the
                        // delete below.
                        check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it))
                    }
                    contentValues.clear()
                    contentValues.put("is_pending", 0)
                    // An update touching zero rows counts as a failure, so the entry is deleted
                    // instead of being left pending.
                    check(contentResolver.update(uri, contentValues, null, null) > 0)
                    return n1.c_2.A(
                        context, uri, queryName,
                        File(Environment.getExternalStorageDirectory(), "$relativePath/$queryName")
                    )
                } catch (e: Exception) {
                    // Remove the pending entry when the image could not be written.
                    contentResolver.delete(uri, null, null)
                    throw e
                } finally {
                    // Recycles the bitmap on both the success and failure paths, after the return
                    // value or exception is fixed.
                    bitmap.recycle()
                }
            }
            6 -> {
                zf.y_2.j0(result)
                val recorder = receiver as ec.r_2
                // Identity comparison: if `w_3` has been replaced by another object since this
                // lambda was created, `p` is not stopped and the newer value is kept.
                if (recorder.w_3 === payload as ik.k_2?) {
                    recorder.p.stop()
                    recorder.w_3 = null
                }
                return ug.y_2.a
            }
            7 -> {
                zf.y_2.j0(result)
                val recorder = receiver as ec.r_2
                val file = payload as File
                // `File` equality compares paths. `recorder.c.V(file)` below runs whether or not
                // this file was the current one.
                if (recorder.v == file) {
                    recorder.p.stop()
                    recorder.v = null
                }
                recorder.c.V(file)
                return ug.y_2.a
            }
            8 -> {
                zf.y_2.j0(result)
                val connection = receiver as c4.k_2
                // The connection must be a `c4.c0_2`; any other implementation fails the cast with
                // `ClassCastException`.
                val rawConnection: i4.a = (connection as c4.c0_2).c()
                return (payload as a4.y_2).invoke(rawConnection)
            }
            9 -> {
                zf.y_2.j0(result)
                val connection = receiver as c4.k_2
                val rawConnection: i4.a = (connection as c4.c0_2).c()
                return (payload as Function1<i4.a, Any?>).invoke(rawConnection)
            }
            10 -> {
                val file = receiver as File
                zf.y_2.j0(result)
                // A missing path, a directory or a 0-byte file returns false without touching
                // `payload`.
                return if (!file.isFile || file.length() == 0L) {
                    false
                } else {
                    fh.j_2.L(file, payload as File)
                    // The source file's modification time is set to now after it has been passed
                    // to `fh.j_2.L` with `payload`.
                    file.setLastModified(System.currentTimeMillis())
                    true
                }
            }
            11 -> {
                zf.y_2.j0(result)
                val context = receiver as Context
                val workManager = a5.t.F(context)
                val scope = payload as String
                // For example, scope "inbox" gives the unique name "sync:inbox"; the query below
                // filters on that name and the `RUNNING` state only, since `ids` and `tags` stay
                // empty.
                val uniqueNames = com.facebook.react.uimanager.b0_2.r0("sync:$scope")
                val ids = ArrayList<Any?>()
                val names = ArrayList<Any?>()
                val tags = ArrayList<Any?>()
                val states = ArrayList<Any?>()
                vg.q_2.O0(names, uniqueNames)
                vg.q_2.O0(states, com.facebook.react.uimanager.b0_2.r0(z4.a0_2.RUNNING))
                require(
                    ids.isNotEmpty()
                        || names.isNotEmpty()
                        || tags.isNotEmpty()
                        || states.isNotEmpty()
                ) { "Must specify ids, uniqueNames, tags or states when building a WorkQuery" }
                val workQuery = fc.l(ids, names, tags, states)
                val database: WorkDatabase = workManager.c
                val taskExecutor = workManager.d
                val loadStatus = bl.h(2, workQuery)
                val serialExecutor = taskExecutor.k as a4.u0_2
                // Runs the status load on the task executor's serial executor and blocks on its
                // future until the list is ready.
                val statuses = nb.a.q(serialExecutor, "loadStatusFuture", a5.y_2(loadStatus, database)).l.get()
                // Only enqueue the sync worker when no run for this scope is in progress.
                if ((statuses as Collection<*>).isEmpty()) {
                    val requestBuilder = bl.c_2(SyncWorker::class.java)
                    // `scope` is the only input value, so the worker receives the same text that
                    // forms the unique name.
                    val pairs = arrayOf(Pair("scope", scope))
                    val dataBuilder = z4.x_2()
                    val pair = pairs[0]
                    dataBuilder.b(pair.first as String, pair.second)
                    val inputData = dataBuilder.a()
                    (requestBuilder.m as i5.q_2).e = inputData
                    val triggers = LinkedHashSet<Any?>()
                    val networkRequest = j5.g_2(null)
                    val contentUriTriggers = vg.k_2.G1(triggers)
                    // The constraint object takes `networkRequest`, the value 2, four false flags
                    // and two -1 values, plus the trigger set, which is empty here.
                    val constraints = z4.d_2(networkRequest, 2, false, false, false, false, -1L, -1L, contentUriTriggers)
                    (requestBuilder.m as i5.q_2).j = constraints
                    requestBuilder.q()
                    val workRequest = requestBuilder.c()
                    (workManager.f("sync:$scope", 1, workRequest).a as w.m).get()
                    dc.a.a("sync", "foreground_requested", null)
                }
                return ug.y_2.a
            }
            12 -> {
                zf.y_2.j0(result)
                val handler = receiver as hg.f_2
                val error = payload as Exception
                try {
                    val filesDir = handler.a.filesDir
                    // The text written is `error.toString()` in charset `fk.a.a`, into
                    // "expo-error.log" under the app's files directory.
                    fh.j_2.K(File(filesDir, "expo-error.log"), error.toString(), fk.a.a)
                } catch (e: Exception) {
                    // A failure to write is only passed to `handler.b.n`, so this branch always
                    // returns unit and never rethrows.
                    handler.b.n("Failed to write fatal error to log", e, jg.a.None)
                }
                return ug.y_2.a
            }
            13 -> {
                zf.y_2.j0(result)
                val listeners = (receiver as NativeResponse).p
                val request = payload as je.p_2
                // The listener collection `p` and the request wrapped by `a4.b_2` with id 11 are
                // passed together to `vg.q_2.P0`.
                vg.q_2.P0(listeners, a4.b_2(11, request))
                return ug.y_2.a
            }
            14 -> {
                zf.y_2.j0(result)
                val host = receiver as q7.g_2
                val activityRef: Reference<*>? = (payload as lg.h).f
                // A cleared or absent reference yields a null activity, which is still passed on
                // together with the reason text.
                val activity = if (activityRef != null) activityRef.get() as Activity? else null
                r4.m.F(host, activity, "Restart from RecreateReactContextProcedure")
                return ug.y_2.a
            }
            15 -> {
                zf.y_2.j0(result)
                val procedure = receiver as lg.j_2
                val activityRef: Reference<*>? = procedure.f
                val reloadScreen = procedure.p
                if (reloadScreen != null) {
                    val activity: Activity? = if (activityRef != null) activityRef.get() as Activity? else null
                    // `c` marks that an overlay is already shown. With a null activity nothing is
                    // built and `c` stays false, so a later run can try again.
                    if (!reloadScreen.c) {
                        ReactMarker.addListener(reloadScreen.e)
                        if (activity != null) {
                            // Missing options fall back to `il.l.l(null)`.
                            val options = reloadScreen.a ?: il.l.l(null)
                            val reloadView = mg.f_2(activity)
                            val fullScreen = options.d
                            reloadView.l = options
                            reloadView.removeAllViews()
                            val image: ReloadScreenImageSource? = options.b
                            // A full-screen image gets a transparent background (color 0);
                            // otherwise the options' color `a` is used.
                            if (image != null && fullScreen) {
                                reloadView.setBackgroundColor(0)
                            } else {
                                reloadView.setBackgroundColor(options.a)
                            }
                            if (image != null) {
                                val imageView = ImageView(reloadView.context)
                                imageView.setScaleType(
                                    when (options.c) {
                                        ImageResizeMode.CONTAIN -> ImageView.ScaleType.FIT_CENTER
                                        ImageResizeMode.COVER -> ImageView.ScaleType.CENTER_CROP
                                        ImageResizeMode.CENTER -> ImageView.ScaleType.CENTER
                                        ImageResizeMode.STRETCH -> ImageView.ScaleType.FIT_XY
                                    }
                                )
                                if (fullScreen) {
                                    // -1 is `MATCH_PARENT`, so a full-screen image fills the
                                    // overlay.
                                    imageView.setLayoutParams(
                                        FrameLayout.LayoutParams(-1, -1)
                                    )
                                } else {
                                    val width = image.width
                                    val height = image.height
                                    // Missing, zero or negative dimensions fall back to filling
                                    // the overlay. For example, width 100, height 50 and scale 2
                                    // pass 200f and 100f to `reloadView.b`.
                                    if (width != null && height != null && width > 0.0 && height > 0.0) {
                                        val scale = image.scale ?: 1.0
                                        val scaledWidth = reloadView.b((width * scale).toFloat())
                                        val scaledHeight = reloadView.b((height * scale).toFloat())
                                        val layoutParams = FrameLayout.LayoutParams(scaledWidth, scaledHeight)
                                        // 17 is `Gravity.CENTER`, which centres the sized image in
                                        // the frame.
                                        layoutParams.gravity = 17
                                        imageView.setLayoutParams(layoutParams)
                                    } else {
                                        imageView.setLayoutParams(
                                            FrameLayout.LayoutParams(-1, -1)
                                        )
                                    }
                                }
                                reloadView.k = imageView
                                reloadView.addView(imageView)
                                val shownImage = reloadView.k
                                if (shownImage != null) {
                                    val url = image.url
                                    if (url != null) {
                                        val viewScope = reloadView.m
                                        // The image URL is loaded by launching an `i1` block (id
                                        // 20) in the view's own scope `m`, so adding the view does
                                        // not wait for the download.
                                        ik.z_2.w(viewScope, null, null, i1(url, reloadView, shownImage, null, 20), 3)
                                    }
                                }
                            }
                            val spinner = options.f
                            if (spinner.a) {
                                val progressBar = ProgressBar(reloadView.context)
                                progressBar.setIndeterminate(true)
                                // The spinner is square, with its side taken from `spinner.c.size`
                                // through `reloadView.b`, and it is centred like the image.
                                val size = reloadView.b(spinner.c.size)
                                val layoutParams = FrameLayout.LayoutParams(size, size)
                                layoutParams.gravity = 17
                                progressBar.setLayoutParams(layoutParams)
                                val indeterminateDrawable: Drawable? = progressBar.getIndeterminateDrawable()
                                // The tint is applied only when the bar has an indeterminate
                                // drawable.
                                indeterminateDrawable?.setTint(spinner.b)
                                reloadView.addView(progressBar)
                            }
                            // The overlay is attached over the activity's content root at full
                            // size; if that root is missing the view is built but not shown.
                            val content: ViewGroup? = activity.findViewById(android.R.id.content)
                            content?.addView(
                                reloadView, ViewGroup.LayoutParams(
                                    -1, -1
                                )
                            )
                            // Only a weak reference to the view is kept, and `c` is set to true
                            // even if `content` was null.
                            reloadScreen.b = WeakReference(reloadView)
                            reloadScreen.c = true
                        }
                    }
                }
                // Runs whether or not an overlay was shown, with `payload` as the host and the
                // activity possibly null.
                r4.m.F(
                    payload as q7.g_2,
                    if (activityRef != null) activityRef.get() as Activity?
                    else null, "Restart from RelaunchProcedure"
                )
                return ug.y_2.a
            }
            16 -> {
                zf.y_2.j0(result)
                val task = receiver as me.e_2
                val options: DownloadOptionsLegacy = task.a
                val call = task.b
                val file: File = task.c
                // `append` chooses between adding to the existing file and overwriting it in
                // `FileOutputStream`.
                val append = task.d
                val promise = task.e
                try {
                    val response = call.f()
                    try {
                        // A response without a body throws `NullPointerException`, which closes
                        // the response and reaches the outer handler as a rejection.
                        val body = response.q!!
                        val stream: InputStream = body.a()
                        val input: InputStream = BufferedInputStream(stream)
                        val output = FileOutputStream(file, append)
                        output.use {
                            // Copies in 1024-byte chunks until `read` returns -1; `use` closes the
                            // output even when a read or write fails.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                            }
                        }
                        val bundle = Bundle()
                        val module = payload as me.q_2
                        bundle.putString(
                            "uri", Uri.fromFile(file).toString()
                        )
                        bundle.putInt("status", response.n)
                        bundle.putBundle(
                            "headers", me.q_2.j(module, response.p)
                        )
                        // The md5 entry is computed from the written file only when `options.md5`
                        // is set.
                        if (options.md5) {
                            bundle.putString(
                                "md5", me.q_2.i(module, file)
                            )
                        }
                        // The response is closed before the promise is resolved; the inner catch
                        // closes it on failure, so either path closes it once.
                        response.close()
                        promise.resolve(bundle)
                        return null
                    } catch (e: Exception) {
                        response.close()
                        throw e
                    }
                } catch (e: Exception) {
                    // When `call.z` is true the failure resolves the promise with null instead of
                    // rejecting it; otherwise any non-null message is logged before the rejection.
                    if (call.z) {
                        promise.resolve(null)
                    } else {
                        val message = e.message
                        if (message != null) {
                            Log.e(me.r_2.a, message)
                        }
                        promise.reject(
                            me.r_2.a, e.message, e
                        )
                    }
                }
                // The promise is settled inside the branch, so the return value is always null.
                return null
            }
            17 -> {
                zf.y_2.j0(result)
                val state = receiver as s0.q0_2
                // True only for an `s0.c_2` whose `a` does not exceed the payload's `a`; for
                // example, 3 against 5 gives true and 5 against 3 gives false.
                return state is s0.c_2
                        && state.a <= (payload as s0.q0_2).a
            }
            18 -> {
                val frame = payload as y7.f_2
                val observer = receiver as FrameTimingsObserver
                zf.y_2.j0(result)
                try {
                    // The bitmap is recycled in `finally` even when encoding or emitting throws.
                    val screenshot = observer.encodeScreenshot(frame.a_2)
                    observer.emitFrameEvent(frame.b, frame.c, frame.d, frame.e, screenshot)
                } finally {
                    frame.a_2.recycle()
                }
                // Cleared only after the current frame is handled, so at most one frame is encoded
                // at a time along this path.
                observer.encodingInProgress.set(false)
                // A frame may have been queued while this one was being encoded.
                val andSet = observer.lastFrameBuffer.getAndSet(null) as y7.f_2?
                if (andSet != null) {
                    try {
                        val screenshot = observer.encodeScreenshot(andSet.a_2)
                        observer.emitFrameEvent(andSet.b, andSet.c, andSet.d, andSet.e, screenshot)
                    } finally {
                        andSet.a_2.recycle()
                    }
                }
                return ug.y_2.a
            }
            else -> {
                val deferred = payload as ik.k_2
                zf.y_2.j0(result)
                try {
                    val controller = receiver as zf.b_2
                    val database = controller.i.n as UpdatesDatabase
                    val config = controller.b
                    // Reads the JSON stored under `EXTRA_PARAMS` from the updates database for the
                    // current config; null JSON leaves `params` null and yields an empty bundle.
                    val json: JSONObject? = dm.b_2.u(
                        cg.e_2.EXTRA_PARAMS, database, config
                    )
                    var params: wg.f_2? = null
                    if (json != null) {
                        params = dm.b_2.c(json)
                    }
                    val bundle = Bundle()
                    if (params != null) {
                        for (entry in params.entries) {
                            // Each entry's key and value are cast to `String` before they are put
                            // into the bundle.
                            bundle.putString(
                                entry.key as String?, entry.value as String?
                            )
                        }
                    }
                    deferred.f(bundle)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown rather than turned into a coded error, so it is
                    // never delivered through `deferred`.
                    throw e
                } catch (e: Exception) {
                    // Exceptions that already carry a code pass through unchanged; all others are
                    // wrapped in `UnexpectedException` before `deferred` is completed with
                    // `zf.y_2.n` of the result.
                    val codedException: CodedException =
                        if (e is CodedException) e
                        else UnexpectedException(e)
                    deferred.f(zf.y_2.n(codedException))
                }
                return ug.y_2.a
            }
        }
    }
}
