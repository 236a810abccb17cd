// Stand-in for a readable-named copy of Media3's Cache interface.
package caching;

public interface Cache extends androidx.media3.datasource.cache.Cache {
}
