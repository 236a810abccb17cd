// Stand-in for Fresco's CacheKey as the memory cache is asked about it.
package cachekeys;

public interface Key {
}
