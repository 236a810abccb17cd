/*
 * Keeps the activity's window layout under observation while the activity is started. Any non-zero
 * kind calls repeatOnLifecycle with a kind-0 launcher. That launcher collects windowLayoutInfo
 * into a kind-0 Emitter, so collection is cancelled on stop and begins again on each start.
 */
package app.host

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.WindowInfoTracker
import com.welrania.app.app.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainActivityLauncher(
    val activity: MainActivity,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * This call suspends for as long as the collection or the lifecycle loop runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Observe window layout changes of the activity.
                WindowInfoTracker.getOrCreate(activity)
                    .windowLayoutInfo(activity)
                    .collect(Emitter(activity, 0))
            }
            else -> {
                // Restart the layout observation whenever the activity is started again.
                activity.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    MainActivityLauncher(activity, 0)
                )
            }
        }
    }
}
