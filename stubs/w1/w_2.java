// Stand-in for an obfuscated copy of Media3's SimpleCacheSpan: a copy of the real span that keeps it in span.
package w1;

public class w_2 extends j_2 {
    public w_2(androidx.media3.datasource.cache.CacheSpan span) {
        super(span);
    }

    public static w_2 of(androidx.media3.datasource.cache.CacheSpan span) {
        if (span == null || span instanceof w_2) {
            return (w_2) span;
        }
        return new w_2(span instanceof j_2 ? ((j_2) span).span : span);
    }
}
