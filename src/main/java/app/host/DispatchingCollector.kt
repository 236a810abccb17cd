// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.host

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.storage.Session
import com.welrania.app.core.storage.SyncWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import okhttp3.Call

/**
 * Each emitted value goes to one of five behaviours chosen by kind, and first and second hold that
 * behaviour's inputs, which are cast only inside emit. A wrong pairing of kind and arguments
 * therefore fails with a ClassCastException on the first value, not at construction.
 */
class DispatchingCollector(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : FlowCollector<Any?> {

    /**
     * Builds kind 0. The caller passes in the LongRef, so the last seen epoch is shared with the
     * caller and survives from one emission to the next.
     */
    constructor(lastEpoch: Ref.LongRef, downloader: OfflineDownloader, scope: CoroutineScope) :
        this(0, lastEpoch, downloader)

    /**
     * Builds kind 3, which runs the action on each value before passing it on to the collector, so
     * the side effect always happens before downstream sees the value.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Unit) :
        this(3, collector, action)

    // The kind selects which of the collector behaviours handles each emitted value.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> resetOnEpochChange(value as Session)
            1 -> (first as OnConstraintsStateChangedListener)
                .onConstraintsStateChanged(second as WorkSpec, value as ConstraintsState)
            2 -> {
                // Forwards values while the predicate holds, then aborts the upstream flow.
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    // This collector is passed as the owner of the exception, so the abort can be
                    // matched to this collector.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                (second as suspend (Any?) -> Unit)(value)
                (first as FlowCollector<Any?>).emit(value)
            }
            else -> {
                // Both value and second are cast to String, so only values equal to that string
                // are passed on, and a value that is not a String throws.
                if (value as String == second as String) {
                    (first as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }

    /**
     * When the session epoch changes, the epoch is recorded, requests tagged with another epoch
     * are cancelled, and all jobs and the request cache are cleared. Then sync is queued if the
     * user is logged in, and the job store is refreshed on the IO dispatcher. For example, with
     * lastEpoch 3 and a session at epoch 4, calls tagged 3 are cancelled while calls tagged 4 or
     * with no tag keep running.
     */
    suspend fun resetOnEpochChange(session: Session) {
        val offlineDownloader = second as OfflineDownloader
        val jobStore = offlineDownloader.jobStore
        val epoch = session.epoch
        val lastEpoch = first as Ref.LongRef
        if (epoch != lastEpoch.element) {
            lastEpoch.element = epoch
            // Cancel queued and running requests tagged with a different session epoch.
            val activeCalls = listOf(
                offlineDownloader.apiClient.primaryClient,
                offlineDownloader.apiClient.secondaryClient
            ).flatMap { client -> client.dispatcher.queuedCalls() + client.dispatcher.runningCalls() }
            activeCalls
                .filter { call ->
                    val staleEpoch = call.request().header("X-Welrania-Request-Epoch")?.toLongOrNull()
                    // Calls with no epoch header, or with a value that does not parse as a Long,
                    // are never cancelled here.
                    staleEpoch != null && staleEpoch != epoch
                }
                .forEach(Call::cancel)
            // The keys are copied into a list first, so the loop does not walk the live key set
            // while setJob writes to the store.
            jobStore.jobsById.keys.toList().forEach { id -> jobStore.setJob(id, null) }
            offlineDownloader.requestCache.clear()
        }
        // Sync is queued on every emission while logged in, even when the epoch has not changed.
        if (session.isLoggedIn) {
            SyncWorker.enqueueSync(offlineDownloader.context, session.userKey())
        }

        // Failures while refreshing are ignored.
        runCatching {
            withContext(Dispatchers.IO) {
                jobStore.refresh(session)
            }
        }
    }
}
