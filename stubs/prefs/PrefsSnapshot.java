// Stand-in for an obfuscated copy of DataStore's Preferences: wraps the real preferences (map = asMap under the wrapped keys).
package prefs;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.datastore.preferences.core.Preferences;

public final class PrefsSnapshot {
    public final Preferences real;
    public final Map<CacheKey, Object> map;

    public PrefsSnapshot(Preferences real) {
        this.real = real;
        Map<CacheKey, Object> entries = new LinkedHashMap<>();
        for (Map.Entry<Preferences.Key<?>, Object> entry : real.asMap().entrySet()) {
            entries.put(new CacheKey(entry.getKey()), entry.getValue());
        }
        this.map = entries;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
