// Stand-in for Media3's CacheSpan as an evictor receives it: a copy of the real span that keeps the real one in span.
package t1;

public class CacheSpan extends androidx.media3.datasource.cache.CacheSpan {
    public final androidx.media3.datasource.cache.CacheSpan span;

    public CacheSpan(androidx.media3.datasource.cache.CacheSpan span) {
        super(span.key, span.position, span.length, span.lastTouchTimestamp, span.file);
        this.span = span;
    }

    public static CacheSpan of(androidx.media3.datasource.cache.CacheSpan span) {
        if (span == null || span instanceof CacheSpan) {
            return (CacheSpan) span;
        }
        return new CacheSpan(span);
    }
}
