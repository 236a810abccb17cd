// Stand-in for Firebase's HeartBeatInfoStorage.getOrDefault: a preference value, or the default when absent.
package cache;

import w0.c_2;
import w0.e_2;

public final class CacheGetter {
    private CacheGetter() {
    }

    public static Object getOrDefault(c_2 preferences, e_2 key, Object defaultValue) {
        Object value = preferences.b(key);
        return value != null ? value : defaultValue;
    }
}
