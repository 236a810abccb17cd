// Stand-in for AndroidX DataStore's deleteSharedPreferences helper under an invented name.
package app.prefs

import android.content.Context
import java.io.IOException

/** Deletes the SharedPreferences file [name]; a file that cannot be deleted throws. */
fun deleteSharedPrefsFile(context: Context, name: String) {
    if (!context.deleteSharedPreferences(name)) {
        throw IOException("Unable to delete SharedPreferences: $name")
    }
}
