// Stand-in for a readable-named copy of DataStore's Preferences.Key (the w0 copy): wraps the real key.
package w0;

import androidx.datastore.preferences.core.Preferences;

public final class CacheKey {
    public final Preferences.Key<?> key;

    public CacheKey(Preferences.Key<?> key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && key.equals(((CacheKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
