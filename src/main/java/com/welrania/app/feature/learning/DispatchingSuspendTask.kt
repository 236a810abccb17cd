/*
 * Runs one of several suspend actions chosen by an integer mode, casting the untyped argument to
 * the type that mode expects. Mode 2 is a preferences cleanup that commits key removals, then
 * deletes the backing file if nothing remains.
 */
package com.welrania.app.feature.learning

import app.data.LoaderTask
import app.prefs.PreferencesMigration
import app.prefs.deleteSharedPrefsFile
import java.io.IOException

internal class DispatchingSuspendTask(
    private val mode: Int,
    private val argument: Any,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (mode) {
        0 -> (argument as AppModule).snapshot()
        1 -> (argument as suspend () -> Any?)()
        2 -> migrate(argument as PreferencesMigration)
        else -> (argument as LoaderTask<Any?>).load()
    }

    /**
     * Removes the migrated keys and deletes the preferences file once it is empty.
     */
    private fun migrate(migration: PreferencesMigration) {
        val editor = migration.prefs.edit()
        val keys = migration.keys
        // A null key set clears the whole preferences file rather than selected keys.
        if (keys == null) {
            editor.clear()
        } else {
            keys.forEach { editor.remove(it) }
        }
        // If the commit fails, the IOException is thrown before the file deletion and before the
        // key set is emptied.
        if (!editor.commit()) {
            throw IOException("Unable to delete migrated keys from SharedPreferences.")
        }
        if (migration.prefs.all.isEmpty()) {
            val context = migration.context
            val fileName = migration.fileName
            if (context != null && fileName != null) {
                deleteSharedPrefsFile(context, fileName)
            }
        }
        keys?.clear()
    }
}
