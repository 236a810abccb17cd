// Stand-in for DataStore's internals the write path uses: Data (Change), the collector written to (Emitter) and the store with its version source and in-memory state (RecordStore).
package app.loader

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** DataStore's Data: a value, its hash and the version it was written at. */
class Change(@JvmField val value: Any?, @JvmField val hashCode: Int, @JvmField val version: Int) {
    override fun equals(other: Any?): Boolean =
        other is Change && value == other.value && hashCode == other.hashCode && version == other.version

    override fun hashCode(): Int = 31 * (31 * (value?.hashCode() ?: 0) + hashCode) + version

    override fun toString(): String = "Data(value=$value, hashCode=$hashCode, version=$version)"
}

/** The collector a transform writes its new value to. */
interface Emitter : FlowCollector<Any?>

/** DataStore's store as the write path sees it: the shared version counter and the in-memory state. */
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
}
