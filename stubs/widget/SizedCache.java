// Stand-in for an obfuscated copy of AndroidX's LruCache: maxSize and the lock as fields, trimToSize evicts the eldest entries.
package widget;

import java.util.LinkedHashMap;
import java.util.Map;

import sync.CacheLock;

public class SizedCache {
    public final Object lock = new CacheLock();
    public int maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(0, 0.75f, true);

    public SizedCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        synchronized (lock) {
            return map.get(key);
        }
    }

    /**
     * Null keys and values are stored here, whereas AndroidX LruCache throws NullPointerException
     * for either.
     */
    public Object put(Object key, Object value) {
        Object previous;
        synchronized (lock) {
            previous = map.put(key, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    public int size() {
        synchronized (lock) {
            return map.size();
        }
    }

    public void trimToSize(int maxSize) {
        synchronized (lock) {
            while (map.size() > maxSize && !map.isEmpty()) {
                Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
                map.remove(eldest.getKey());
            }
        }
    }
}
