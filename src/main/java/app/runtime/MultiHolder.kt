/*
 * A single class plays several unrelated roles, chosen by the integer kind that each constructor
 * sets, while primary, secondary and flag hold different values for each role. Methods read those
 * fields with unchecked casts, so a caller must call only the methods that fit the holder's kind;
 * a mismatched call fails with ClassCastException. Roles include a reentrancy-guarded registry
 * getter (kind 1), a request-tracking pair of sets (kind 7), a network-callback registrar, a view
 * event dispatcher (kind 9), success and failure callbacks (kinds 11, 12, 13), and a locked queue
 * that a single caller drains at a time.
 */
package app.runtime

import app.measurement.a1_2
import app.measurement.x0_2
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Trace
import android.util.Log
import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.u0_2
import com.google.android.gms.internal.measurement.xf_2
import d4.d0
import dq.a0_2
import expo.modules.adapters.react.NativeModulesProxy
import hj.e0_2
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap
import jc.z_2
import mm.r_2
import mm.u_2
import future.k0_2
import ql.g0
import s1.c0_2
import tk.y_2
import tn.l0_2
import x3.h2_2
import x3.m1_2
import x3.o1_2
import x3.p1_2
import x3.p3_2
import x3.s1_2
import x3.s2_2
import x3.x1_2
import x3.y1_2
import x3.z1_2
import zl.p0_2

class MultiHolder : t6.g_2, un.c_2, oj.a_2, k0_2 {

    /**
     * Fixed at construction; onFailure, onResult and toString branch on it, and the other methods
     * assume it matches the role they serve.
     */
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    /**
     * Meaning depends on the role: paused state (kind 7), reentrancy guard (get), registered state
     * (registerNetworkCallback), drain in progress (drainQueue), event already validated
     * (dispatchEvent).
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Leaves primary, secondary and flag at their defaults; createFlagged uses it with kind 4.
     */
    constructor(kind: Int, unit: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 7 gets the two request sets that removeAndClear and toString read; any other kind gets
     * a bare Any() that enqueue and drainQueue lock on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                // Entries in this set are held weakly, while secondary holds its entries strongly,
                // so removeAndClear checks both sets.
                primary = Collections.newSetFromMap(WeakHashMap<p6.c_2, Boolean>())
                secondary = HashSet<p6.c_2>()
            }
            else -> {
                primary = Any()
            }
        }
    }

    constructor(
        parent: MultiHolder,
        events: Array<gc.d_2>?,
        isClient: Boolean
    ) {
        // Built by build(): the parent holder goes in secondary and the events array in primary.
        kind = 5
        secondary = parent
        primary = events
        // Example: with events null and isClient true, flag is false; it is true only when both
        // hold.
        flag = events != null && isClient
    }

    /**
     * Kind 3 serves isEquivalent, which passes idleUnhold (stored in flag) through as its third
     * argument.
     */
    constructor(delegate: zl.b_2, owner: zl.b_2, idleUnhold: Boolean) {
        kind = 3
        flag = idleUnhold
        primary = delegate
        secondary = owner
    }

    /**
     * Kind 10 stores the context; every other kind, including the 0 passed by getInstance, builds
     * a connectivity monitor whose listener points back at this holder, plus an empty set that
     * registerNetworkCallback checks first.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = context
                secondary = ua.a_2(12)
            }
            else -> {
                secondary = HashSet<Any>()
                val managerSupplier = ConnectivityManagerSupplier(context)
                val cachedManager = xf_2(managerSupplier)
                val listener = ConnectivityListener(this)
                primary = x0_2(cachedManager, listener)
            }
        }
    }

    constructor(builder: u_2, configs: cm.a_2) {
        kind = 8
        primary = builder
        secondary = configs
        // Example: if builder.d is false but the config for r_2.a is IGNORE, flag is still true.
        flag = builder.d || configs.d(r_2.a) == mm.a0_2.IGNORE
    }

    /**
     * The String parameter becomes the event name in primary, and this.kind is fixed at 9 for
     * dispatchEvent.
     */
    constructor(tag: View, kind: String) {
        this.kind = 9
        primary = kind
        secondary = tag
    }

    constructor(
        request: com.bumptech.glide.b_2,
        factory: ArrayList<*>,
        bitmapOptions: g0
    ) {
        kind = 1
        primary = request
        secondary = factory
    }

    constructor(requester: z.j_2, producer: com.facebook.imagepipeline.producers.n_2) {
        kind = 11
        primary = requester
        secondary = producer
    }

    constructor(feature: s2_2, cancel: x1_2, managedFromModule: Boolean) {
        kind = 13
        secondary = feature
        primary = cancel
        flag = managedFromModule
    }

    constructor(
        context: h2_2,
        config: x1_2,
        persist: Boolean,
        callback: p1.u0_2
    ) {
        kind = 12
        secondary = context
        primary = config
        flag = persist
    }

    private fun ignoreFailure(e: Throwable) {}

    /**
     * Only kinds 12 and 11 react; any other kind drops the failure silently.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            12 -> {
                val context = secondary as h2_2
                // UnsupportedOperationException gets a message naming the callback to implement,
                // and every other failure is logged with its own message; both then take the same
                // cleanup path as onResult.
                if (e is UnsupportedOperationException) {
                    s1.b_2.q(
                        "MediaSessionImpl",
                        "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.",
                        e
                    )
                } else {
                    s1.b_2.i(
                        "MediaSessionImpl",
                        "Failure calling MediaSession.Callback.onPlaybackResumption(): " + e.message,
                        e
                    )
                }
                c0_2.C(context.t)
                if (flag) {
                    context.q(primary as x1_2)
                }
            }
            11 -> {
                // A true flag suppresses the log line for kind 11.
                if (!flag) {
                    s1.b_2.p(
                        "NotificationProvider",
                        "Failed to load bitmap: " + e.message
                    )
                }
            }
        }
    }

    /**
     * Equal arguments short-circuit to true; otherwise both l1.f() and l2.f() must be p0_2, else
     * the result is false.
     */
    override fun isEquivalent(l1: l0_2, l2: l0_2): Boolean {
        val calendar = flag
        val expected = primary as zl.b_2
        val actual = secondary as zl.b_2
        if (l1 == l2) {
            return true
        }
        val mount1 = l1.f()
        val mount2 = l2.f()
        if (!(mount1 is p0_2 && mount2 is p0_2)) {
            return false
        }

        // The comparison gets the two stored zl.b_2 values and the flag.
        val equality = fn.b_2(0, expected, actual)
        return fn.c_2.x.d(mount1, mount2, calendar, equality)
    }

    /**
     * primary is checked for non-null under the message "execute parameter required" before the
     * kind 5 holder is created, with this holder as its parent.
     */
    fun build(): MultiHolder {
        z_2.a("execute parameter required", (primary as ic.j_2?) != null)
        return MultiHolder(this, secondary as Array<gc.d_2>?, flag)
    }

    /**
     * Kind 12 applies the result and then persists the config when flag is set; kind 11 acts only
     * while flag is false; every other kind, such as 13, posts the work to the context's executor.
     */
    override fun onResult(m: Any?) {
        when (kind) {
            12 -> {
                val result = m as y1_2
                val context = secondary as h2_2
                val config = primary as x1_2
                val persist = flag
                p3_2.k(context.t, result)
                c0_2.C(context.t)
                if (persist) {
                    context.q(config)
                }
            }
            11 -> {
                val result = m as Bitmap
                val requester = primary as z.j_2
                if (!flag) {
                    requester.d(result)
                    val producer = secondary as com.facebook.imagepipeline.producers.n_2
                    val state = m1_2(requester.a())
                    val delay = producer.C as s1_2
                    val context = producer.y
                    val config = producer.D as z1_2
                    // The follow-up work runs on delay.E rather than on the thread that delivered
                    // the bitmap.
                    delay.E.execute(p1_2(delay, context, config, state, 0))
                }
            }
            else -> {
                val result = m as y1_2
                val context = (secondary as s2_2).g
                val executor = context.l_2
                val input = primary as x1_2
                val persist = flag
                val callback = o1_2(this, result, persist, input)
                c0_2.N(executor, m2.j_2(context, input, callback))
            }
        }
    }

    /**
     * Kind 9 only. Nothing is sent when no NativeModulesProxy is found, when the rh.a_2 lookup
     * fails or returns null, or when the application context reference has been cleared.
     */
    fun dispatchEvent(target: Any?) {
        val name = primary as String
        val context = secondary as View
        val react = context.context

        val container = react as ReactContext
        val field: NativeModulesProxy? = com.bumptech.glide.d_2.C(container)

        if (field != null) {
            val module = field.kotlinInteropModuleRegistry.a
            // Validation runs until one call passes it; after that, flag skips the registry scan
            // on later calls.
            if (!flag) {
                // Find the first registered module holder that declares a view for this view class
                val registry = module.i
                val viewClass = context.javaClass
                var holder: mi.h_2? = null
                // Entries are scanned in the map's own iteration order, and the first holder that
                // declares a view for this class wins.
                for (entry in registry.y.entries) {
                    val candidate = entry.value as mi.h_2
                    if (mi.j_2.d(candidate, viewClass) != null) {
                        holder = candidate
                        break
                    }
                }
                val callbacks: a1_2? = if (holder != null) mi.j_2.d(holder, context.javaClass)?.f else null
                if (callbacks == null) {
                    sh.b_2.c(mi.b_2.a, "\u26a0\ufe0f Cannot get callbacks for " + context.javaClass)
                    return
                }
                var exported = false
                for (eventName in callbacks.y as Array<String>) {
                    if (eventName == name) {
                        exported = true
                        break
                    }
                }
                if (!exported) {
                    sh.b_2.c(mi.b_2.a, "\u26a0\ufe0f Event " + name + " wasn't exported from " + context.javaClass)
                    return
                }
                // Set only after both checks pass, so a failing view or event is checked and
                // logged again on every call.
                flag = true
            }
            var lookup: Any? = null
            try {
                // Any exception from the lookup leaves lookup null, which stops dispatch without
                // an error.
                lookup = module.a.a[rh.a_2::class.java]
            } catch (e: Exception) {
            }
            val expo = lookup as rh.a_2?
            val proxy = if (expo == null) null else si.f_2(expo, module.b.a)
            if (proxy != null) {
                val payload = e0_2.a(6, target)
                // A y_2 or null payload sends no map, a WritableMap goes through as it is, and any
                // other value is passed to d0.A under the key "payload".
                val safePayload: WritableMap? = if (payload is y_2 || payload == null) {
                    null
                } else if (payload is WritableMap) {
                    payload
                } else {
                    val map = Arguments.createMap()
                    d0.A(map, payload, "payload")
                    map
                }
                val appContext =
                    (proxy.b.get() as ReactApplicationContext?) ?: return
                val surfaceId: Int = u0_2.j(context)

                val event = dh.b_2(surfaceId, context.id, name, safePayload)
                context.id
                u0_2.f(appContext).c(event)
            }
        }
    }

    /**
     * Kind 1. flag guards against reentry: if the build inside the try calls get() on this same
     * holder, the second call sees flag set and throws.
     */
    override fun get(): Any {
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection(dh.i_2.Z("Glide registry"))
        flag = true
        try {
            return wb.a_2.O(primary as com.bumptech.glide.b_2, secondary as ArrayList<*>)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    /**
     * Kind 7. A null argument counts as success and returns true.
     */
    fun removeAndClear(cereal: p6.c_2?): Boolean {
        if (cereal == null) {
            return true
        }
        // Both removals run before their results are combined, so the request leaves both sets.
        // Example: present only in the weak set gives status true and removed false, so it is
        // cleared and true is returned.
        val status = (primary as MutableSet<p6.c_2>).remove(cereal)
        var removed =
            (secondary as HashSet<p6.c_2>).remove(cereal)
        removed = removed || status
        if (removed) {
            cereal.clear()
        }
        return removed
    }

    override fun toString(): String {
        return when (kind) {
            // Counts only the weakly held set in primary; flag is shown as the paused state.
            7 -> super.toString() + "{" +
                    "numRequests=" + ((primary as Set<p6.c_2>).size) +
                    ", isPaused=" + flag +
                    '}'
            8 -> "JavaTypeEnhancementState(jsr305=" + primary + ", getReportLevelForAnnotation=" + secondary + ')'
            else -> super.toString()
        }
    }

    /**
     * Returns at once when a callback is already registered (flag) or the listener set is empty.
     */
    fun registerNetworkCallback() {
        if (!flag) {
            if ((secondary as HashSet<*>).isEmpty()) {
                return
            }
            val connectivityMonitor = primary as x0_2

            val managerSupplier = connectivityMonitor.D as xf_2
            // The current connection state is recorded before registering, so it holds a value
            // before any callback arrives.
            connectivityMonitor.C = (managerSupplier.get() as ConnectivityManager).activeNetwork != null
            try {
                (managerSupplier.get() as ConnectivityManager).registerDefaultNetworkCallback(connectivityMonitor.E as a0_2)
                flag = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }

                // Left false after a failed registration, so a later call tries again.
                flag = false
            }
        }
    }

    fun enqueue(messageParams: dd.l) {
        // Lazily creates the queue under the same lock that drainQueue uses.
        synchronized(primary!!) {
            if (secondary == null) {
                secondary = ArrayDeque<dd.l>()
            }
            val finished = secondary as ArrayDeque<dd.l>
            finished.add(messageParams)
        }
    }

    fun drainQueue(task: dd.g_2) {
        synchronized(primary!!) {
            // Only one caller drains at a time; a concurrent caller returns at once and the active
            // drainer picks up its items. Nothing is drained while no queue exists.
            if (secondary == null || flag) {
                return
            } else {
                flag = true
            }
        }
        do {
            val cap: dd.l
            synchronized(primary!!) {
                val finished = secondary as ArrayDeque<dd.l>
                val picRow = finished.poll()
                cap = picRow
                if (picRow == null) {
                    // The flag is cleared in the same locked block that finds the queue empty, so
                    // a later drainQueue call can start a new drain.
                    flag = false
                    return
                }
            }
            // Each item runs outside the lock, so enqueue does not block while it runs.
            cap.a(task)
        } while (true)
    }

    companion object {

        @JvmField
        @Volatile
        var instance: MultiHolder? = null

        @JvmStatic
        fun createFlagged(): MultiHolder {
            return MultiHolder(4, false).apply {
                flag = true
            }
        }

        @JvmStatic
        fun getInstance(context: Context): MultiHolder {
            if (instance == null) {
                synchronized(MultiHolder::class.java) {
                    if (instance == null) {
                        // The application context is stored, not the caller's context, and kind 0
                        // builds the connectivity monitor.
                        instance = MultiHolder(context.applicationContext, 0)
                    }
                }
            }
            return instance!!
        }
    }
}
