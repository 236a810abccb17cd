/*
 * Packs many unrelated callback roles into one class: each constructor fixes an integer kind and
 * fills the single target field, and every method casts target to the type it needs. Calling a
 * method on a holder built for a different role therefore fails with a ClassCastException. The
 * (kind, marker) constructor builds an empty container or null for several kinds, while the other
 * constructors fix kind and wrap a given or newly built object. The menu callbacks c and j branch
 * on kind 17 versus a presenter. The info and warn logging methods build their entry text through
 * buildLogEntry.
 */
package app.dispatch

import app.tasks.a1_2

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.i1

import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.runtime.ReactInstance

import em.p0_2

import f1.j0_2
import f1.n0_2
import f1.s0_2

import lk.h0_2

import org.chromium.net.impl.m0_2

import q.d2_2

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class DelegateHolder : a1.k_2, b7.b_2, em.h, g.b_2, f7.e_2, JSBundleLoaderDelegate, p.x_2, i4.b_2,
    org.chromium.net.impl.e0, d2_2, p.j_2 {

    // Selects which role this holder plays and therefore what kind of object the target is.
    @JvmField
    val kind: Int

    /**
     * Nullable and mutable because kinds 8 and 19 start with no target and the field is exposed to
     * Java callers.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Does nothing on an empty set. Otherwise it reads the current IntArray and builds a new one
     * with every index listed in tableIds raised by one. It starts again from a fresh read
     * whenever versions.i(current, updated) returns false. Example: previous [3,5,7] and tableIds
     * {1, 9} give [3,6,7], because ids outside 0 until size are never matched.
     */
    fun updateTableIds(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            // Only valid for a holder whose target is an h0_2, such as one whose target came from
            // lk.e0.b in the size constructor.
            val versions = target as h0_2
            do {
                val current = versions.g()
                val previous = current as IntArray
                val size = previous.size
                val updated = IntArray(size)
                for (index in 0 until size) {
                    // The new array is rebuilt from the same snapshot that is passed to i, so a
                    // retry never mixes two reads.
                    updated[index] = if (tableIds.contains(index)) previous[index] + 1 else previous[index]
                }
            } while (!versions.i(current, updated))
        }
    }

    suspend fun collectVersions(collector: a1_2): Nothing {
        (target as h0_2).b(collector)
    }

    /**
     * Version array starts at all zeros, one slot per table index.
     */
    constructor(size: Int) {
        kind = 1
        target = lk.e0.b(IntArray(size))
    }

    // The byte only tells this constructor apart; the kind decides the created target.
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        target = when (kind) {
            // Kind 12 uses an identity-based set, so bitmaps stored by get are matched by
            // reference rather than by equals.
            3 -> AtomicReference<Any?>(null)
            8 -> null
            12 -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            15 -> i9.g_2()
            19 -> null
            24 -> SparseIntArray()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(builder: bm.i_2) {
        kind = 5
        ArrayList<Any?>()
        target = builder
    }

    constructor(format: wk.q_2) {
        kind = 13
        target = format
    }

    constructor(file: File) {
        kind = 16
        target = he.c_2(listOf(he.d_2("dev.expo.updates"), he.d_2(file)))
    }

    constructor(openHelper: j4.d_2) {
        kind = 21
        target = openHelper
    }

    constructor(view: TextView) {
        kind = 6
        target = c1.g_2(view)
    }

    constructor(context: Context) {
        kind = 0
        // Keeps the application context rather than the given one, so the holder does not retain a
        // shorter-lived context such as an Activity.
        target = context.applicationContext
    }

    constructor(threadFactory: al.a) {
        kind = 7
        // No core threads, an unbounded maximum and a SynchronousQueue: each submitted task is
        // handed straight to an idle thread or a new one, and idle threads end after 60 seconds.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    override fun C(menu: p.l) {
        val toolbar = target as Toolbar
        val actionMenu = toolbar.k.D
        // Listeners in toolbar.Q are told about the menu only when there is no action menu or its
        // i() returns false. The b0 callback below is told in every case.
        if (actionMenu == null || !actionMenu.i()) {
            for (listener in toolbar.Q.m_2 as CopyOnWriteArrayList<j0_2>) {
                listener.a.t(menu)
            }
        }

        val menuCallback = toolbar.b0
        if (menuCallback != null) {
            menuCallback.C(menu)
        }
    }

    override fun a() {
        (target as m0_2).close()
    }

    /**
     * Setting the error happens under the task's a_2 lock. The first call marks the task done,
     * stores the error, wakes threads waiting on that lock and then calls h(). Any later call
     * finds b already true and throws after leaving the lock.
     */
    fun setTaskError(error: Exception) {
        val task = target as i9.g_2
        synchronized(task.a_2) {
            if (!task.b) {
                task.b = true
                task.e = error
                (task.a_2 as java.lang.Object).notifyAll()
                task.h()
                return
            }
        }
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    fun setTaskResult(result: Any?) {
        // Completion is delegated to j, and a false return means the task was already finished,
        // which is reported as an exception.
        if (!(target as i9.g_2).j(result)) {
            throw IllegalStateException("Cannot set the result of a completed task.")
        }
    }

    /**
     * Matching entries are collected into a second map first and removed afterwards, because
     * removing while iterating entries would throw ConcurrentModificationException. The result
     * keeps insertion order and is empty when no key has that id.
     */
    fun removeByWorkSpecId(workSpecId: String): List<a5.j_2> {
        val entries = target as LinkedHashMap<i5.k_2, a5.j_2>
        val matching = LinkedHashMap<i5.k_2, a5.j_2>()
        for (entry in entries.entries) {
            if (entry.key.a == workSpecId) {
                matching[entry.key] = entry.value
            }
        }

        for (id in matching.keys) {
            entries.remove(id)
        }

        return matching.values.toList()
    }

    fun logWarn(message: String, code: jg.a) {
        logWarnDetailed(message, code, null, null)
    }

    fun logWarnDetailed(message: String, code: jg.a, detail: String?, secondDetail: String?) {
        // Warnings are written through the static he.c_2.c, while the debug and info paths call b
        // on the logger instance.
        he.c_2.c(target as he.c_2, buildLogEntry(message, code, he.a.Warn, null, detail, secondDetail))
    }

    override fun s0(call: em.e_2, response: p0_2) {
        (target as em.i_2).complete(response)
    }

    override fun c(menu: p.l, closeAll: Boolean) {
        when (kind) {
            // Kind 17: a submenu is mapped to its root menu before the panel search, because
            // panels are matched against the root menu.
            17 -> {
                val delegate = target as k.x_2
                var closedMenu = menu
                val rootMenu = menu.k()
                val isSubMenu = rootMenu !== menu
                if (isSubMenu) {
                    closedMenu = rootMenu
                }

                val panels = delegate.W
                // A null panel list is treated as empty, so no panel is found and nothing is
                // closed.
                val count = panels?.size ?: 0

                var panel: k.w_2? = null
                for (index in 0 until count) {
                    val candidate = panels!![index]
                    if (candidate != null && candidate.h === closedMenu) {
                        panel = candidate
                        break
                    }
                }

                if (panel != null) {
                    // For a submenu the panel is always closed fully, regardless of closeAll,
                    // after v is called with the panel's a and the root menu.
                    if (isSubMenu) {
                        delegate.v(panel.a, panel, rootMenu)
                        delegate.x(panel, true)
                    } else {
                        delegate.x(panel, closeAll)
                    }
                }
            }

            else -> {
                // Any other kind: a submenu first calls c(false) on its parent's k(), and then the
                // presenter's callback, if set, gets the original closeAll.
                if (menu is p.e0) {
                    menu.z.k().c(false)
                }

                val callback = (target as q.j_2).o
                if (callback != null) {
                    callback.c(menu, closeAll)
                }
            }
        }
    }

    override fun g(): Boolean {
        return true
    }

    override fun h0(call: em.e_2, error: Throwable) {
        (target as em.i_2).completeExceptionally(error)
    }

    override fun j(menu: p.l): Boolean {
        when (kind) {
            17 -> {
                val delegate = target as k.x_2
                // Kind 17 only reports the open for a root menu while delegate.Q is true and b0 is
                // false, and always returns true.
                if (menu === menu.k() && delegate.Q) {
                    val callback = delegate.v.callback
                    if (callback != null && !delegate.b0) {
                        callback.onMenuOpened(108, menu)
                    }
                }

                return true
            }

            else -> {
                val presenter = target as q.j_2
                val rootMenu = presenter.m
                var handled = false
                if (menu !== rootMenu) {
                    presenter.I = (menu as p.e0).A.a_2
                    val callback = presenter.o
                    if (callback != null) {
                        handled = callback.j(menu)
                    }
                }

                return handled
            }
        }
    }

    fun loadClassMetadata(classId: cj.b_2, metadataVersion: zi.f_2): pj.l? {
        // Nested class names use '$' as a JVM binary name does. Example: relative name
        // "Outer.Inner" in package "com.x" becomes "com.x.Outer$Inner". When packageName.a.c() is
        // true the package prefix is left off.
        val relativeName = classId.b.a.a.replace('.', '$')
        val packageName = classId.a_2
        val className = if (!packageName.a.c()) "$packageName.$relativeName" else relativeName
        val foundClass = il.d_2.Y(target as ClassLoader, className)
        // Returns null both when the loader cannot find the class and when il.l.i yields nothing
        // for it.
        if (foundClass != null) {
            val kotlinClass = il.l.i(foundClass)
            if (kotlinClass != null) {
                return pj.l(kotlinClass)
            }
        }

        return null
    }

    /**
     * Nested classes are resolved recursively. The outer class is looked up first and the inner
     * name is searched in the scope returned by h2(), so the recursion depth equals the nesting
     * depth. Top-level classes are taken from the first package fragment that target returns for
     * the package name.
     */
    fun findClass(reflectClass: fi.n_2): zh.e_2? {
        val fqName = reflectClass.c()
        val declaringClass = reflectClass.a_2.declaringClass
        val outerClass = if (declaringClass != null) fi.n_2(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = findClass(outerClass)
            val scope = outerDescriptor?.h2()
            val classifier = scope?.d(reflectClass.e(), hi.c_2.FROM_JAVA_LOADER)
            // Returns null if the outer lookup fails or the classifier found is not a zh.e_2.
            if (classifier is zh.e_2) {
                return classifier
            }
        } else if (fqName != null) {
            val fragment = com.facebook.react.uimanager.b0_2.r0((target as pi.d_2).c(fqName.b())).firstOrNull() as qi.p_2?
            if (fragment != null) {
                val javaScope = fragment.u.d
                return javaScope.v(reflectClass.e(), reflectClass)
            }
        }

        return null
    }

    override fun d(result: Any?) {
        val grants = result as Map<String, Boolean>
        val fragmentManager = target as s0_2
        val permissions = grants.keys.toTypedArray()
        // Keys and values come from the same map, so the two arrays line up by position. Example:
        // {CAMERA=true, AUDIO=false} gives grantResults [0, -1], Android's granted and denied
        // codes.
        val values = ArrayList(grants.values)
        val grantResults = IntArray(values.size)
        for (index in 0 until values.size) {
            grantResults[index] = if (values[index]) 0 else -1
        }

        // Results are matched to the oldest pending request. When nothing is pending, the result
        // is logged and dropped.
        val request = fragmentManager.G.pollFirst() as n0_2?
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }

        val who = request.k
        val fragment = fragmentManager.c.f(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        } else {
            fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
        }
    }

    override fun get(size: Int): Any? {
        // A one-pixel-wide RGB_565 bitmap uses 2 bytes per row, so a height of ceil(size/2) gives
        // at least size bytes. Example: size 5 gives height 3, which is 6 bytes. The bitmap is
        // tracked so that b can later remove and recycle it.
        val bitmap = Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
        (target as MutableSet<Bitmap>).add(bitmap)
        return bitmap
    }

    fun getOrCreateEntry(id: i5.k_2): a5.j_2 {
        val entries = target as LinkedHashMap<i5.k_2, a5.j_2>
        // Looks up an existing entry or creates, stores and returns a new one, so repeated calls
        // with the same id return the same entry.
        var entry = entries[id]
        if (entry == null) {
            entry = a5.j_2(id)
            entries[id] = entry
        }

        return entry
    }

    override fun h(callback: a4.j0_2) {
        val threadFactory = a1.a("EmojiCompatInitializer", 0)
        // At most one worker thread, with tasks beyond the first waiting in the unbounded deque.
        // Core-thread timeout lets that worker end after 15 idle seconds. The executor is also
        // passed into the submitted runnable.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(a1.n_2(this, callback, executor, 0))
    }

    fun checkCancelable() {
        // Throws when i() returns false, which the message treats as the task already being
        // complete.
        if (!(target as i9.g_2).i()) {
            throw IllegalStateException("Cannot cancel a completed task.")
        }
    }

    override fun loadSplitBundleFromFile(fileName: String, sourceURL: String) {
        // Split bundles are loaded without updating the stored source URL, unlike
        // loadScriptFromFile.
        ReactInstance.b(target as ReactInstance, fileName, sourceURL)
    }

    override fun m(menu: p.l, item: MenuItem): Boolean {
        return false
    }

    fun logDebugMessage(message: String, code: jg.a) {
        val logger = target as he.c_2
        val level = he.a.Debug
        val entry = buildLogEntry(message, code, level, null, null, null)
        // Debug entries carry no timing and no details.
        logger.b(level, entry, null)
    }

    fun logInfo(message: String, code: jg.a) {
        logInfoDetailed(message, code, null, null)
    }

    fun logInfoDetailed(message: String, code: jg.a, detail: String?, secondDetail: String?) {
        val logger = target as he.c_2
        val level = he.a.Info
        val entry = buildLogEntry(message, code, level, null, detail, secondDetail)
        logger.b(level, entry, null)
    }

    override fun b(value: Any?) {
        // Removes the bitmap from the tracking set before recycling it. Any bitmap passed here
        // must not be used afterwards.
        val bitmap = value as Bitmap
        (target as MutableSet<Bitmap>).remove(bitmap)
        bitmap.recycle()
    }

    override fun f(menu: p.l, item: MenuItem) {
        (target as p.f_2).p_3.removeCallbacksAndMessages(menu)
    }

    fun removeEntry(id: i5.k_2): a5.j_2? {
        return (target as LinkedHashMap<i5.k_2, a5.j_2>).remove(id)
    }

    /**
     * Chooses a decoding path by comparing the image format by identity. One format is decoded to
     * a static bitmap here, another is checked for valid dimensions first, another goes to an
     * optional animated decoder, and an unknown format throws. Every other format goes to
     * decoder.m. The colour space passed on is always null because useColorSpace is false.
     */
    override fun u0(image: d7.g_2, length: Int, quality: d7.k_2, options: x6.b_2): d7.b_2? {
        image.a0()
        val format = image.l
        val decoder = target as i5.n_2
        val useColorSpace = false
        val colorSpace: ColorSpace?
        if (useColorSpace) {
            image.a0()
            colorSpace = image.t
        } else {
            colorSpace = null
        }

        if (format === t6.b_2.a) {
            val bitmapReference = (decoder.m_2 as g7.b_2).b(image, options.a, length, colorSpace)
            // If building the wrapper fails, the decoded bitmap reference is released and the
            // error rethrown. On success, this method's own reference is closed only after the
            // wrapper has been built.
            val decoded: d7.a = try {
                image.a0()
                val width = image.m
                image.a0()
                val height = image.n
                val staticImage = d7.e_2(bitmapReference, quality, width, height)
                if (d7.a.m.contains("is_rounded")) {
                    staticImage.k.put("is_rounded", useColorSpace)
                }
                staticImage
            } catch (e: Throwable) {
                y5.b_2.A(bitmapReference)
                throw e
            }

            bitmapReference.close()
            return decoded
        }

        if (format === t6.b_2.c) {
            image.a0()
            // Both o and p must be something other than -1. Otherwise the image is rejected as
            // having an incorrect size.
            if (image.o != -1) {
                image.a0()
                if (image.p != -1) {
                    return decoder.m(image, options)
                }
            }

            throw b7.a("image width or height is incorrect", image)
        }

        if (format === t6.b_2.j) {
            return decoder.m(image, options)
        }

        if (format === t6.b_2.m) {
            val animatedDecoder = decoder.l_2 as b7.b_2?
            if (animatedDecoder != null) {
                return animatedDecoder.u0(image, length, quality, options)
            }

            // Returns null rather than throwing when no animated decoder is configured.
            return null
        }

        if (format === t6.c_2.c) {
            throw b7.a("unknown image format", image)
        }

        return decoder.m(image, options)
    }

    fun logErrorWithCause(message: String, cause: Exception, code: jg.a) {
        logErrorDetailed(message, cause, code, null)
    }

    fun logErrorDetailed(message: String, cause: Exception, code: jg.a, detail: String?) {
        val logger = target as he.c_2
        val time = Date().time
        val codeName = code.k
        // Only the first 20 stack frames are kept. The level string "error" is passed directly,
        // and no timing or second detail is included.
        val stackLines = cause.stackTrace.take(20).map { it.toString() }
        logger.a(jg.b_2(time, message, codeName, "error", null, detail, null, stackLines).a(), null)
    }

    override fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) {
        val instance = target as ReactInstance
        // The source URL is stored before the script is loaded, so anything reading it during
        // loading sees the new value.
        instance.a_2.l.set(assetURL)
        ReactInstance.a(instance, assetManager, assetURL)
    }

    override fun loadScriptFromFile(fileName: String, sourceURL: String, loadSynchronously: Boolean) {
        val instance = target as ReactInstance
        instance.a_2.l.set(sourceURL)
        ReactInstance.b(instance, fileName, sourceURL)
    }

    override fun setSourceURLs(deviceURL: String, remoteURL: String) {
        (target as ReactInstance).a_2.l.set(deviceURL)
    }

    override fun e(fileName: String): i4.a {
        val openHelper = target as j4.d_2
        val databaseName = openHelper.databaseName
        // A helper with no database name accepts only the SQLite in-memory name ":memory:". A
        // named helper accepts the same path or just the same last segment after '/', e.g.
        // configured "/data/app/db/main.db" with requested "main.db".
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '$fileName' was requested.")
            }
        } else if (databaseName != fileName && databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')) {
            throw IllegalArgumentException("This driver is configured to open a database named '${openHelper.databaseName}' but '$fileName' was requested.")
        }

        return l4.a(openHelper.writableDatabase)
    }

    override fun o(menu: p.l, item: p.o_2) {
        val menuPopup = target as p.f_2
        val handler = menuPopup.p_3
        // Clears every pending callback, whatever its token, before scheduling a new one.
        handler.removeCallbacksAndMessages(null)
        val infos = menuPopup.r
        val size = infos.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }

            if (menu === (infos[index] as p.e_2).b) {
                break
            }

            index++
        }

        if (index == -1) {
            return
        }

        // The runnable is given the info after the one whose menu matches, or null when that one
        // is last. If no info matches, nothing is posted.
        index++
        val nextInfo = if (index < infos.size) infos[index] as p.e_2 else null
        // Posted with menu as its token 200 ms from now, so f can cancel it for that menu.
        handler.postAtTime(i1(this, nextInfo, item, menu, 1), menu, SystemClock.uptimeMillis() + 200L)
    }

    companion object {
        @JvmStatic
        fun logDebugStatic(logger: DelegateHolder, message: String) {
            logger.logDebugMessage(message, jg.a.None)
        }

        @JvmStatic
        fun selectCronetProvider(providers: ArrayList<bm.z_2>): bm.z_2 {
            if (providers.isEmpty()) {
                throw RuntimeException("Unable to find any Cronet provider. Have you included all necessary jars?")
            }

            Collections.sort(providers, bm.y_2(0))
            var selected: bm.z_2? = null
            for (provider in providers) {
                if (provider.a.f()) {
                    selected = provider
                    break
                }
            }

            if (selected == null) {
                throw RuntimeException("All available Cronet providers are disabled. A provider should be enabled before it can be used.")
            }

            return selected
        }

        @JvmStatic
        fun logInfoStatic(logger: DelegateHolder, message: String) {
            logger.logInfo(message, jg.a.None)
        }

        @JvmStatic
        fun buildLogEntry(message: String, code: jg.a, level: he.a, timing: Long?, detail: String?, secondDetail: String?): String {
            // The entry is stamped with the current time in milliseconds and uses the k string of
            // both code and level. The final null slot is where logErrorDetailed passes its stack
            // lines.
            val time = Date().time
            return jg.b_2(time, message, code.k, level.k, timing, detail, secondDetail, null).a()
        }
    }
}
