// Stand-in for an obfuscated copy of Fresco's MemoryCacheTracker: j onCacheHit, k onCacheMiss, y onCachePut.
package w6;

public interface j_2 {
    void j(Object key);

    void k(Object key);

    void y(Object key);
}
