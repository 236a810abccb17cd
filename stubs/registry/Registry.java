// Stand-in for a library listener registry keyed by an item's key: unregister drops the entry.
package registry;

import java.util.concurrent.ConcurrentHashMap;

public class Registry {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();

    public void unregister(Object key) {
        entries.remove(key);
    }
}
