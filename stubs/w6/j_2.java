// Stand-in for an obfuscated copy of Fresco's MemoryCacheTracker as the shrunk bitmap cache calls it (j = onCacheHit, k = onCacheMiss, y = onCachePut; r = the cache-stats registration step).
package w6;

public interface j_2 {
    void j(Object key);

    void k(Object key);

    void y(Object key);

    void r();
}
