// Stand-in for Fresco's MemoryCacheTracker: told of every cache hit, miss and put.
package cache;

public interface CacheTracker {
    void onCacheHit(Object key);

    void onCacheMiss(Object key);

    void onCachePut(Object key);
}
