// Stand-in for an obfuscated copy of AndroidX DataStore's Preferences, handing on to the real one: a is asMap.
package xe

import androidx.datastore.preferences.core.Preferences

class c_2(private val preferences: Preferences) {
    fun a(): Map<Preferences.Key<*>, Any> = preferences.asMap()
}
