// Stand-in for an obfuscated copy of Media3's SimpleCache as an evictor receives it: h lists a key's spans, l removes a span.
package w1;

import java.util.NavigableSet;
import java.util.TreeSet;

public class v_2 extends b_2 {
    public v_2(androidx.media3.datasource.cache.Cache cache) {
        super(cache);
    }

    public static v_2 of(androidx.media3.datasource.cache.Cache cache) {
        return new v_2(cache);
    }

    /** getCachedSpans(key) */
    public NavigableSet h(String key) {
        TreeSet spans = new TreeSet();
        for (androidx.media3.datasource.cache.CacheSpan span : cache.getCachedSpans(key)) {
            spans.add(j_2.of(span));
        }
        return spans;
    }

    /** removeSpan(span) */
    public void l(j_2 span) {
        cache.removeSpan(span.span);
    }
}
