// Stand-in for Media3's SimpleCacheSpan as an evictor receives it: a copy of the real span that keeps the real one.
package t1;

public class SimpleCacheSpan extends CacheSpan {
    public SimpleCacheSpan(androidx.media3.datasource.cache.CacheSpan span) {
        super(span);
    }

    public static SimpleCacheSpan of(androidx.media3.datasource.cache.CacheSpan span) {
        if (span == null || span instanceof SimpleCacheSpan) {
            return (SimpleCacheSpan) span;
        }
        return new SimpleCacheSpan(span instanceof CacheSpan ? ((CacheSpan) span).span : span);
    }
}
