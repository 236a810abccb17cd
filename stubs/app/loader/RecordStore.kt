// Stand-in for DataStore's store as its write path sees it: the shared version counter, the in-memory state, and the handler its actor hands each message to.
package app.loader

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class RecordStore {
    /** Where versions come from; counter holds an AtomicInteger. */
    class Source(@JvmField val counter: Lazy<Any> = lazy { AtomicInteger(0) })

    /** The in-memory state; post publishes a newer change. */
    class Events {
        private val state = MutableStateFlow<Change?>(null)

        val current: StateFlow<Change?> get() = state

        fun post(change: Change) {
            state.value = change
        }
    }

    @JvmField
    val events: Events = Events()

    abstract fun getSource(): Source

    /** Handles one read or update message taken off the actor's queue. */
    abstract suspend fun handleMessage(message: StoreMessage)
}
