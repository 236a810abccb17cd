// Stand-in for Firebase's JavaDataStorage: a preferences DataStore with its per-thread "inside edit()" flag.
package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import prefs.PrefsSnapshot

class CacheEntry(real: DataStore<Preferences>) {
    /** Set while an edit runs on this thread. */
    @JvmField
    val threadLocal: ThreadLocal<Boolean> = ThreadLocal()

    @JvmField
    val store: Store = Store(real)

    /** The DataStore as the storage reads and edits it. */
    class Store(private val real: DataStore<Preferences>) {
        val data: Flow<PrefsSnapshot> get() = real.data.map { PrefsSnapshot(it) }

        /** edit: runs the transform on the mutable preferences and answers the stored result. */
        suspend fun update(transform: suspend (PrefsSnapshot) -> Any?): PrefsSnapshot =
            PrefsSnapshot(real.edit { transform(PrefsSnapshot(it)) })
    }
}
