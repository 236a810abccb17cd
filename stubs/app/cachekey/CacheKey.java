// Stand-in for Fresco's CacheKey: wraps the real one.
package app.cachekey;

/**
 * Unlike Fresco's CacheKey interface, this is a wrapping class.
 */
public class CacheKey {
    public final com.facebook.cache.common.CacheKey real;

    public CacheKey(com.facebook.cache.common.CacheKey real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && real.equals(((CacheKey) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
