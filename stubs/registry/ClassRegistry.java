// Stand-in for a library cache keyed by class (a concurrent map of per-class entries).
package registry;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassRegistry {
    public final ConcurrentHashMap<Class<?>, Object> entries = new ConcurrentHashMap<>();
}
