// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bootstrap

import app.model.ObservedItem
import app.state.ObservedState
import app.state.StateListener
import app.storage.Session
import com.welrania.app.core.storage.SyncWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext

/**
 * FlowCollector for auth state sync.
 */
class UserSyncFlowCollector constructor(
    private val lastEpoch: Ref.LongRef,
    private val container: AppContainer,
    scope: CoroutineScope,
) : FlowCollector<Session> {
    override suspend fun emit(value: Session) {
        val playback = container.playback
        // A new epoch resets per-session state once. The same epoch only re-queues sync and
        // repopulates.
        if (lastEpoch.element != value.epoch) {
            lastEpoch.element = value.epoch
            // Cancel queued and running calls that were made for another epoch.
            val activeClients = listOf(
                container.apiClient.activeApiClient,
                container.apiClient.offlineApiClient
            ).flatMap { it.dispatcher.queuedCalls() + it.dispatcher.runningCalls() }
                .filter { call ->
                    val epoch = call.request().headers["X-Welrania-Request-Epoch"]
                        ?.toLongOrNull()
                    // Calls with no epoch header, or one that isn't a number, are left running.
                    epoch != null && epoch != value.epoch
                }
            activeClients.forEach { it.cancel() }
            // The keys are copied first so that removing entries doesn't change the map being
            // iterated.
            playback.items.keys.toList().forEach { key -> playback.remove(key, null) }
            container.sessionManager.clear()
        }
        if (value.hasAccess) {
            // This runs on every emission, including repeats of the same epoch, but only when the
            // session has access.
            SyncWorker.enqueueSync(container.context, value.cacheKey())
        }
        // A failure while populating is dropped, so collection continues with the next session.
        runCatching {
            withContext(Dispatchers.IO) {
                playback.populate(value)
            }
        }
    }
}

/**
 * Passes each observed state to the listener together with its item.
 */
class StateChangeCollector constructor(
    private val listener: StateListener,
    private val item: ObservedItem,
) : FlowCollector<ObservedState> {
    override suspend fun emit(value: ObservedState) {
        listener.onStateChanged(item, value)
    }
}

/**
 * Passes values downstream while the predicate holds and aborts the flow at the first value that fails it.
 */
class WhileCollector<T> constructor(
    private val predicate: suspend (T) -> Boolean,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            // The abort carries this collector as its owner. The failing value never reaches
            // downstream and upstream stops.
            throw AbortFlowException(this)
        }
    }
}

/**
 * Runs the action for each value before passing it downstream.
 */
class OnEachCollector<T> constructor(
    private val downstream: FlowCollector<T>,
    private val action: suspend (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The action finishes before downstream sees the value.
        action(value)
        downstream.emit(value)
    }
}
