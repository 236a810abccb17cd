// Stand-in for a readable-named copy of DataStore's MutablePreferences (the w0 copy): wraps the real one; set stores a value under a key.
package w0;

import androidx.datastore.preferences.core.MutablePreferences;

public final class CacheEditor {
    public final MutablePreferences preferences;

    public CacheEditor(MutablePreferences preferences) {
        this.preferences = preferences;
    }

    public <T> void set(CacheKey key, T value) {
        preferences.set((androidx.datastore.preferences.core.Preferences.Key<T>) key.key, value);
    }
}
