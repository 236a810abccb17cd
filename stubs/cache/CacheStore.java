// Stand-in for a readable-named copy of Media3's Cache interface.
package cache;

public interface CacheStore extends androidx.media3.datasource.cache.Cache {
}
