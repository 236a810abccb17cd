/*
 * Serves config flag values, fixed UI event names, a certificate verifier and drawable copies from
 * a single class, and holds static helpers for byte ranges, log priorities and sync scheduling.
 * The constructor's kind picks which branch of get() answers, and the companion holds one preset
 * instance per kind plus a lazily created singleton. The other interface methods return fixed
 * results whatever the kind. scheduleSync enqueues a unique SyncWorker job for a scope, while
 * runSync runs the sync body itself on the IO dispatcher under SyncWorker's lock. The helpers
 * share no state with the instances.
 */
package app.config

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.Log
import app.work.JobManager
import cache.CacheEntry
import callbacks.Callback
import certs.CertificateVerifier
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.b6_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.w5_2
import com.google.android.gms.internal.measurement.y5_2
import com.google.android.gms.internal.measurement.z5_2
import com.welrania.app.core.storage.SyncWorker
import com.welrania.app.feature.learning.ImagePreviewCoroutine
import decoders.DrawableFactory
import events.EventType
import images.DrawableImage
import images.Image
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import jobs.JobConstraints
import jobs.JobData
import jobs.JobDataBuilder
import jobs.JobRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.LogLevel
import menu.MenuCallback
import menu.MenuModel
import network.NetworkSpec
import ranges.ByteRange
import requests.HttpRequest
import requests.WorkRequestBuilder
import sources.SourceSpec
import specs.JobSpec

/**
 * Only get() reads kind; every other override behaves the same for all instances.
 */
class ConfigValue(@JvmField val kind: Int) :
    DownloadState,
    HttpRequest,
    CacheEntry,
    MenuCallback,
    Callback,
    EventType,
    DrawableFactory {

    companion object {
        @JvmField
        var instance: ConfigValue? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigValue {
            if (instance == null) {
                instance = ConfigValue(kind = 0)
            }
            return instance!!
        }

        /**
         * Kinds 2 through 12 each have their own branch in get(); FALLBACK_FLAG (13) and the
         * kind-0 singleton fall to its else branch.
         */
        @JvmField
        val FLAG_45817994 = ConfigValue(kind = 2)
        @JvmField
        val FLAG_45770443 = ConfigValue(kind = 3)
        @JvmField
        val TRIGGER_URIS_HIGH_PRIORITY = ConfigValue(kind = 4)
        @JvmField
        val FLAG_45787041 = ConfigValue(kind = 5)
        @JvmField
        val FLAG_45784435 = ConfigValue(kind = 6)
        @JvmField
        val FLAG_45782767 = ConfigValue(kind = 7)
        @JvmField
        val REFRESH_BLACKLISTED_CONFIG_INTERVAL = ConfigValue(kind = 8)
        @JvmField
        val TEST_BOOLEAN_FLAG = ConfigValue(kind = 9)
        @JvmField
        val ATTRIBUTION_CACHE_TTL = ConfigValue(kind = 10)
        @JvmField
        val ATTRIBUTION_EVENT_PARAMS = ConfigValue(kind = 11)
        @JvmField
        val FLAG_45769094 = ConfigValue(kind = 12)
        @JvmField
        val FALLBACK_FLAG = ConfigValue(kind = 13)

        /** Reads the numeric id that follows the leading slash of the source's path. */
        @JvmStatic
        fun idFromPath(spec: SourceSpec): Int {
            // checkNotNull throws IllegalStateException when the uri has no path, and substring(1)
            // drops the first character, so "/42" gives 42 while "/abc" throws
            // NumberFormatException.
            val path: String = checkNotNull(spec.uri.path)
            return Integer.parseInt(path.substring(1))
        }

        @JvmStatic
        fun formatRangeEnd(end: Int): String {
            // Int.MAX_VALUE is the open-ended marker that parseContentRange produces, so 499 gives
            // "499" and Int.MAX_VALUE gives "".
            return if (end == Int.MAX_VALUE) "" else end.toString()
        }

        /** Parses a "bytes start-end/total" value; a range that reaches the last byte becomes open-ended. */
        @JvmStatic
        fun parseContentRange(value: String?): ByteRange? {
            // A missing header yields null rather than an exception.
            if (value == null) {
                return null
            }
            try {
                // The split must give exactly four parts: the unit, start, end and total.
                val parts = ByteRange.contentRangePattern.split(value)
                require(parts.size == 4)
                require(parts[0] == "bytes")
                val start = Integer.parseInt(parts[1])
                val end = Integer.parseInt(parts[2])
                val total = Integer.parseInt(parts[3])
                // NumberFormatException from parseInt is an IllegalArgumentException, so bad
                // numbers are wrapped by the catch below along with failed require checks.
                require(end > start)
                require(total > end)
                // "bytes 0-499/1000" gives ByteRange(0, 499), while "bytes 500-999/1000" reaches
                // the last byte (999 = total - 1) and becomes ByteRange(500, Int.MAX_VALUE).
                if (end < total - 1) {
                    return ByteRange(start, end)
                }
                return ByteRange(start, Int.MAX_VALUE)
            } catch (e: IllegalArgumentException) {
                // A null locale makes String.format apply no localization, and the original
                // failure is kept as the cause.
                throw IllegalArgumentException(
                    String.format(null as Locale?, "Invalid Content-Range header value: \"%s\"", value),
                    e
                )
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // myLooper() is null on threads without a looper, so they compare unequal and this
            // returns false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /** Maps a log level to the matching android.util.Log priority. */
        @JvmStatic
        fun toLogPriority(level: LogLevel): Int {
            val priority: Int
            // The mapping goes by ordinal, so reordering LogLevel changes it: ordinals 0–3 all
            // give Log.DEBUG (3), and 4–7 give INFO, WARN, ERROR and ASSERT.
            when (level.ordinal) {
                0, 1, 2, 3 -> priority = 3
                4 -> priority = 4
                5 -> priority = 5
                6 -> priority = 6
                7 -> priority = 7
                else -> throw NoWhenBranchMatchedException()
            }
            return priority
        }

        @JvmStatic
        fun scheduleSync(context: Context, scope: String) {
            // The scope travels to SyncWorker as the "scope" input entry.
            val builder = WorkRequestBuilder(SyncWorker::class.java)
            val pair = "scope" to scope
            val dataBuilder = JobDataBuilder()
            dataBuilder.put(pair.first, pair.second)
            val data: JobData = dataBuilder.build()
            (builder.workSpec as JobSpec).input = data
            // These constraints carry a NetworkSpec built from null, an empty trigger-URI set and
            // -1 for both long values.
            val constraints = JobConstraints(
                NetworkSpec(null),
                2,
                false,
                false,
                false,
                false,
                -1L,
                -1L,
                LinkedHashSet<androidx.work.Constraints.ContentUriTrigger>().toSet()
            )
            (builder.workSpec as JobSpec).constraints = constraints
            // prepare() runs on the builder before build() creates the request.
            builder.prepare()
            val request: JobRequest = builder.build()
            // The unique name is per scope, so a repeat request for one scope is resolved against
            // existing work by the policy passed as 2, while different scopes never collide.
            JobManager.getInstance(context).enqueueUnique("sync:$scope", 2, request)
        }
    }

    /**
     * Each branch calls get() on a holder and discards the result, then reads one flag. The
     * returned type depends on kind, so callers must cast accordingly: Boolean for 2 and 3, and
     * Int for 6.
     */
    override fun get(): Any {
        return when (kind) {
            2 -> {
                a5_2.y.get()
                c5_2.a.F("45817994", 3, false).get() as Boolean
            }
            3 -> {
                a5_2.y.get()
                c5_2.a.F("45770443", 12, true).get() as Boolean
            }
            4 -> {
                z5_2.y.get()
                b6_2.a.F("measurement.rb.attribution.service.trigger_uris_high_priority", 1, true).get()
            }
            5 -> {
                h4_2.y.get()
                j4_2.a.K("45787041", 47, "de.aboutyou.mobile.app:100,de.zalando.prive:100,it.gruppobper.ams.android.bper:100").get()
            }
            6 -> {
                // The Long flag value is narrowed with toInt(), which keeps only the low 32 bits
                // if the value exceeds the Int range.
                h4_2.y.get()
                (j4_2.a.J(50, 50L, "45784435").get() as Long).toInt()
            }
            7 -> {
                h4_2.y.get()
                j4_2.a.J(46, 300000L, "45782767").get()
            }
            8 -> {
                h4_2.y.get()
                j4_2.a.J(33, 604800000L, "measurement.upload.refresh_blacklisted_config_interval").get()
            }
            9 -> {
                w5_2.y.get()
                y5_2.a.F("measurement.test.boolean_flag", 0, false).get()
            }
            10 -> {
                h4_2.y.get()
                j4_2.a.J(66, 604800000L, "measurement.sdk.attribution.cache.ttl").get()
            }
            11 -> {
                h4_2.y.get()
                j4_2.a.K("measurement.rb.attribution.event_params", 14, "value|currency").get()
            }
            12 -> {
                h4_2.y.get()
                j4_2.a.J(11, 3600000L, "45769094").get()
            }
            else -> {
                // Kinds 0, 1, 13 and any unlisted kind land here, and the cast throws
                // ClassCastException if x is not an e5_2.
                d5_2.y.x.x as e5_2
                f5_2.b.get()
            }
        }
    }

    override fun getHandlerName(): String {
        // getHandlerName and getEventName together name one event as a handler/event pair.
        return "onWillDisappear"
    }

    override fun getEventName(): String {
        return "topWillDisappear"
    }

    /**
     * Any other argument fails the cast instead of being ignored.
     */
    override fun accept(value: Any?) {
        (value as MutableList<*>).clear()
    }

    /**
     * Submenu opens are always declined, and onCloseMenu does nothing.
     */
    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        return false
    }

    override fun onCloseMenu(menu: MenuModel?, closing: Boolean) {}

    override fun createCertificateVerifier(): CertificateVerifier? {
        try {
            // A null KeyStore is passed, and when either checked exception occurs it is logged and
            // null is returned, so callers must handle null.
            return CertificateVerifier(null as KeyStore?)
        } catch (e: KeyStoreException) {
            Log.e("cn_X509Util", "Failed to initialize testCertificateVerifier", e)
        } catch (e2: NoSuchAlgorithmException) {
            Log.e("cn_X509Util", "Failed to initialize testCertificateVerifier", e2)
        }
        return null
    }

    override fun createDrawable(image: Image?): Drawable? {
        // A new Drawable is built from the constant state rather than handing out the image's own
        // instance. It is null for non-DrawableImage input, a missing drawable, or a drawable
        // without constant state.
        if (image is DrawableImage) {
            val drawable: Drawable? = image.drawable
            if (drawable != null) {
                val constantState = drawable.constantState
                if (constantState != null) {
                    return constantState.newDrawable()
                }
            }
        }
        return null
    }

    override fun supports(image: Image): Boolean {
        // This applies the same type test as createDrawable, which can still return null for a
        // supported image.
        return image is DrawableImage
    }

    /** Runs the learning sync on the IO dispatcher while holding the sync worker's lock. */
    suspend fun runSync(context: ReactApplicationContext, scope: String) {
        // withLock suspends rather than blocks waiting callers, so only one runSync body runs at a
        // time. The lock is released when the IO block finishes or throws.
        SyncWorker.lock.withLock {
            withContext(Dispatchers.IO, ImagePreviewCoroutine(context, scope, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** runSync under the other build's name (its continuation frame, app.storage.ReactStartContinuation, calls it). */
    suspend fun runSyncLocked(context: ReactApplicationContext, scope: String) = runSync(context, scope)
}
