// Stand-in for mpv-android's MPVLib (JNI to libmpv, a host): keeps options and properties in memory so the player code runs without the native library.
package `is`.xyz.mpv

import android.content.Context
import android.view.Surface

/**
 * Nothing reaches libmpv in this stub, so nothing is played. Commands other than loadfile and
 * absolute seeks have no effect. setOptionString returns 0 for any name or value, whereas mpv
 * returns an error code for a bad option.
 */
object MPVLib {
    /** The names of observed properties as they change; c emits one. */
    @JvmField
    val eventPropertyFlow = PropertyEvents()

    class PropertyEvents {
        val names = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 64)

        suspend fun c(name: String) = names.emit(name)
    }

    private val options = HashMap<String, String>()
    private val properties = HashMap<String, String>()
    private var surface: Surface? = null
    private var created = false

    @JvmStatic
    @Synchronized
    fun create(context: Context) {
        created = true
        options.clear()
        properties.clear()
    }

    @JvmStatic
    @Synchronized
    fun init() {
        properties.putAll(options)
    }

    @JvmStatic
    @Synchronized
    fun destroy() {
        created = false
        surface = null
        options.clear()
        properties.clear()
    }

    @JvmStatic
    @Synchronized
    fun attachSurface(surface: Surface) {
        this.surface = surface
    }

    @JvmStatic
    @Synchronized
    fun detachSurface() {
        surface = null
    }

    /** "loadfile" records the path; "seek" with "absolute…" flags records the target time-pos. */
    @JvmStatic
    @Synchronized
    fun command(vararg args: String) {
        when (args.firstOrNull()) {
            "loadfile" -> {
                properties["path"] = args.getOrElse(1) { "" }
                properties["track-list/count"] = "0"
            }
            "seek" -> if (args.getOrNull(2)?.startsWith("absolute") == true) properties["time-pos"] = args[1]
        }
    }

    @JvmStatic
    @Synchronized
    fun setOptionString(name: String, value: String): Int {
        options[name] = value
        return 0
    }

    @JvmStatic
    @Synchronized
    fun setPropertyString(name: String, value: String) {
        properties[name] = value
    }

    @JvmStatic
    @Synchronized
    fun setPropertyBoolean(name: String, value: Boolean) {
        properties[name] = if (value) "yes" else "no"
    }

    @JvmStatic
    @Synchronized
    fun setPropertyDouble(name: String, value: Double) {
        properties[name] = value.toString()
    }

    @JvmStatic
    @Synchronized
    fun getPropertyString(name: String): String? = properties[name]

    @JvmStatic
    @Synchronized
    fun getPropertyInt(name: String): Int? = properties[name]?.toDoubleOrNull()?.toInt()
}
