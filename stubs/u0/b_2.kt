// Stand-in for an obfuscated copy of DataStore's PreferenceDataStoreSingletonDelegate (preferencesDataStore); R8 folded the constant file name into it, read here after the property, "settings".
package u0

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class b_2(
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    @Volatile
    private var instance: DataStore<Preferences>? = null

    /** One store per process, in files/datastore/settings.preferences_pb of the application. */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> = get(thisRef)

    fun get(context: Context): DataStore<Preferences> = instance ?: synchronized(lock) {
        instance ?: run {
            val application = context.applicationContext
            PreferenceDataStoreFactory.create(
                corruptionHandler = null,
                migrations = produceMigrations(application),
                scope = scope,
            ) { File(application.filesDir, "datastore/$NAME.preferences_pb") }.also { instance = it }
        }
    }

    private companion object {
        const val NAME = "settings"
    }
}
