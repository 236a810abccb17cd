// Stand-in for an unidentified library's background refresher (its scope, the last run's start time and the suspending refresh it runs).
package refresh

import kotlinx.coroutines.CoroutineScope

abstract class BackgroundRefresher(@JvmField val scope: CoroutineScope) {
    @JvmField
    var lastRunMillis: Long = 0L

    abstract suspend fun refresh()
}
