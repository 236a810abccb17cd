// Stand-in for expo-file-system's FileSystemWatcher: a FileObserver on a directory whose events are buffered under H and flushed, after the debounce F, as "change" events (SuspendDispatchLambda's flush).
package expo.modules.filesystem

import android.os.FileObserver
import com.welrania.app.feature.learning.SuspendDispatchLambda
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import xh.k0_2
import xh.l0_2
import xh.m0_2

class FileSystemWatcher(
  private val directory: File,
  val F: Duration,
  private val listener: (String, WatchEventPayload) -> Unit,
) {
  @JvmField val H = Any()
  /** Raw events per path since the last flush. */
  @JvmField val K = LinkedHashMap<String, MutableList<l0_2>>()
  /** Paths moved away since the last flush, in order. */
  @JvmField val L = ArrayList<m0_2>()
  /** The pending flush, if any. */
  @JvmField var J: Job? = null

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Suppress("DEPRECATION")
  private val observer = object : FileObserver(directory.path, FileObserver.ALL_EVENTS) {
    override fun onEvent(event: Int, path: String?) {
      if (path == null) return
      val mask = event and FileObserver.ALL_EVENTS
      if (mask == 0) return
      val isDirectory = File(directory, path).isDirectory
      synchronized(H) {
        K.getOrPut(path) { ArrayList() }.add(l0_2(l0_2.Mask(mask), isDirectory))
        if (mask and FileObserver.MOVED_FROM != 0) L.add(m0_2(path, isDirectory))
        if (J == null) J = scope.launch { SuspendDispatchLambda(12, this@FileSystemWatcher).invoke() }
      }
    }
  }

  fun start() = observer.startWatching()

  fun stop() {
    observer.stopWatching()
    J?.cancel()
  }

  /** The file URI JS knows a path by. */
  fun G(path: String?): String? = path?.let { File(directory, it).toURI().toString() }

  /** Sends an event to JS. */
  fun p(name: String, payload: WatchEventPayload) = listener(name, payload)

  companion object {
    /** The OR of the masks coalesced for [path]. */
    @JvmStatic
    fun I(path: String?, events: List<k0_2>): Int = events.filter { it.a == path }.fold(0) { acc, event -> acc or event.b }
  }
}
