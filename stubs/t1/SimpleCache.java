// Stand-in for Media3's SimpleCache as an evictor receives it: h lists a key's spans, l removes a span.
package t1;

import java.util.NavigableSet;
import java.util.TreeSet;

public class SimpleCache extends Cache {
    public SimpleCache(androidx.media3.datasource.cache.Cache cache) {
        super(cache);
    }

    public static SimpleCache of(androidx.media3.datasource.cache.Cache cache) {
        return new SimpleCache(cache);
    }

    /** getCachedSpans(key) */
    public NavigableSet h(String key) {
        TreeSet spans = new TreeSet();
        for (androidx.media3.datasource.cache.CacheSpan span : cache.getCachedSpans(key)) {
            spans.add(CacheSpan.of(span));
        }
        return spans;
    }

    /** removeSpan(span) */
    public void l(CacheSpan span) {
        cache.removeSpan(span.span);
    }
}
