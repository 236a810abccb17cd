// Stand-in for an obfuscated copy of Media3's CacheEvictor: a onSpanAdded, b onSpanRemoved, c onStartFile, d onSpanTouched.
package w1;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;

public interface f_2 extends androidx.media3.datasource.cache.CacheEvictor {
    void a(v_2 cache, w_2 span);

    void b(v_2 cache, j_2 span);

    void c(b_2 cache, String key, long length);

    void d(v_2 cache, w_2 oldSpan, w_2 newSpan);

    @Override
    default boolean requiresCacheSpanTouches() {
        return true;
    }

    @Override
    default void onCacheInitialized() {
    }

    @Override
    default void onStartFile(Cache cache, String key, long position, long length) {
        // The start position is dropped here: c gets only the key and the length.
        c(v_2.of(cache), key, length);
    }

    @Override
    default void onSpanAdded(Cache cache, CacheSpan span) {
        a(v_2.of(cache), w_2.of(span));
    }

    @Override
    default void onSpanRemoved(Cache cache, CacheSpan span) {
        b(v_2.of(cache), j_2.of(span));
    }

    @Override
    default void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        d(v_2.of(cache), w_2.of(oldSpan), w_2.of(newSpan));
    }
}
