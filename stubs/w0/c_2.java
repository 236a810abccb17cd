// Stand-in for an obfuscated copy of DataStore's MutablePreferences: a is asMap, c remove, d set, e setUnchecked.
package w0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class c_2 {
    private final LinkedHashMap<e_2, Object> preferencesMap;

    public c_2() {
        this(new LinkedHashMap<>());
    }

    public c_2(Map<e_2, Object> preferencesMap) {
        this.preferencesMap = new LinkedHashMap<>(preferencesMap);
    }

    /** asMap: a read-only view of every key and value. */
    public Map a() {
        return Collections.unmodifiableMap(preferencesMap);
    }

    /** remove */
    public Object c(e_2 key) {
        return preferencesMap.remove(key);
    }

    /** set: a null value removes the key. */
    public void d(e_2 key, Object value) {
        e(key, value);
    }

    /** setUnchecked: sets are stored as read-only copies, as DataStore does. */
    public void e(e_2 key, Object value) {
        if (value == null) {
            c(key);
        } else if (value instanceof Set) {
            preferencesMap.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set) value)));
        } else {
            preferencesMap.put(key, value);
        }
    }

    /** get */
    public Object b(e_2 key) {
        return preferencesMap.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && preferencesMap.equals(((c_2) other).preferencesMap);
    }

    @Override
    public int hashCode() {
        return preferencesMap.hashCode();
    }

    @Override
    public String toString() {
        return preferencesMap.toString();
    }
}
