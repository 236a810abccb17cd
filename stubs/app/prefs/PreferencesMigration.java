// Stand-in for AndroidX DataStore's SharedPreferencesMigration under an invented name: the SharedPreferences it migrates from, the keys still to migrate (null: all) and the context and file name the emptied file is deleted under.
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

public class PreferencesMigration {
    public final SharedPreferences prefs;
    public final Set<String> keys;
    public final Context context;
    public final String fileName;

    /** keysToMigrate null migrates every key, as DataStore's MIGRATE_ALL_KEYS does. */
    public PreferencesMigration(Context context, String fileName, Set<String> keysToMigrate) {
        this.context = context;
        this.fileName = fileName;
        this.prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.keys = keysToMigrate == null ? null : new LinkedHashSet<>(keysToMigrate);
    }
}
