// Stand-in for Media3's Cache as an evictor receives it: wraps the real cache.
package t1;

public class Cache {
    public final androidx.media3.datasource.cache.Cache cache;

    public Cache(androidx.media3.datasource.cache.Cache cache) {
        this.cache = cache;
    }
}
