// Stand-in for an obfuscated copy of DataStore's DataStoreImpl over a real DataStore: H is its in-memory cache, e reads the data and updates the cache.
package s0

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first

class y_2<T>(private val delegate: DataStore<T>) {
    @JvmField
    val H = Cache()

    class Cache {
        @Volatile
        private var state: q0_2 = i0_2.INSTANCE

        /** currentState */
        fun b(): q0_2 = state

        /** tryUpdate */
        fun a(newState: q0_2) {
            state = newState
        }
    }

    companion object {
        /** readDataAndUpdateCache(requireLock); the real store serializes its reads itself. */
        @JvmStatic
        suspend fun e(store: y_2<*>, requireLock: Boolean) {
            val version = store.H.b().a + 1
            try {
                val value = store.delegate.data.first()
                store.H.a(c_2(value, value?.hashCode() ?: 0, version))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                store.H.a(k0_2(e, version))
            }
        }
    }
}
