// Stand-in for an obfuscated copy of AndroidX DataStore<Preferences>, handing on to a real one: data's items read as c_2.
package xe

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class a_2(private val store: DataStore<Preferences>) {
    val data: Flow<c_2> get() = store.data.map { c_2(it) }
}
