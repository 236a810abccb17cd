// Stand-in for an obfuscated copy of Media3's CacheSpan (x key, C length, F lastTouchTimestamp): a copy of the real span that keeps it in span.
package w1;

public class j_2 extends androidx.media3.datasource.cache.CacheSpan {
    public final androidx.media3.datasource.cache.CacheSpan span;
    public final String x;
    public final long C;
    public final long F;

    public j_2(androidx.media3.datasource.cache.CacheSpan span) {
        super(span.key, span.position, span.length, span.lastTouchTimestamp, span.file);
        this.span = span;
        this.x = span.key;
        this.C = span.length;
        this.F = span.lastTouchTimestamp;
    }

    public static j_2 of(androidx.media3.datasource.cache.CacheSpan span) {
        if (span == null || span instanceof j_2) {
            return (j_2) span;
        }
        return new j_2(span);
    }
}
