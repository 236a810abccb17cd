// Stand-in for an obfuscated copy of DataStore's Preferences: wraps the real Preferences; a is asMap, with keys whose a is the name.
package v0;

import androidx.datastore.preferences.core.Preferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2 {
    public final Preferences preferences;

    public b_2(Preferences preferences) {
        this.preferences = preferences;
    }

    /** asMap */
    public Map<Key, Object> a() {
        Map<Key, Object> map = new LinkedHashMap<>();
        for (Map.Entry<Preferences.Key<?>, Object> entry : preferences.asMap().entrySet()) {
            map.put(new Key(entry.getKey().getName()), entry.getValue());
        }
        return map;
    }

    /** A preference key; a is its name. */
    public static final class Key {
        public final String a;

        public Key(String name) {
            this.a = name;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && a.equals(((Key) other).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }

        @Override
        public String toString() {
            return a;
        }
    }
}
