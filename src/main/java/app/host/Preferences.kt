package app.host

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's own preferences (text values by key), kept in SharedPreferences; `values` follows every save. */
class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(read())

    val values: StateFlow<Map<String, String>> get() = state

    fun save(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
        state.value = read()
    }

    private fun read(): Map<String, String> =
        prefs.all.entries.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()
}
