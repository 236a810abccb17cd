// Stand-in for an obfuscated copy of DataStore's Preferences.Key: wraps the real key, equal when the real keys are.
package prefs;

import androidx.datastore.preferences.core.Preferences;

public final class CacheKey {
    public final Preferences.Key<?> real;

    public CacheKey(Preferences.Key<?> real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && real.equals(((CacheKey) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
