// Stand-in for Media3's CacheEvictor under obfuscated method names: a onStartFile, b onSpanTouched, c onSpanRemoved, d onSpanAdded.
package app.media;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;

public interface CacheEvictor extends androidx.media3.datasource.cache.CacheEvictor {
    void a(t1.Cache cache, String key, long length);

    void b(t1.SimpleCache cache, t1.SimpleCacheSpan oldSpan, t1.SimpleCacheSpan newSpan);

    void c(t1.SimpleCache cache, t1.CacheSpan span);

    void d(t1.SimpleCache cache, t1.SimpleCacheSpan span);

    /**
     * Media3's CacheEvictor leaves this method abstract; this stub's default always asks for span
     * touches.
     */
    @Override
    default boolean requiresCacheSpanTouches() {
        return true;
    }

    @Override
    default void onCacheInitialized() {
    }

    @Override
    default void onStartFile(Cache cache, String key, long position, long length) {
        // The position argument is dropped here; only the key and the length reach a.
        a(t1.SimpleCache.of(cache), key, length);
    }

    @Override
    default void onSpanAdded(Cache cache, CacheSpan span) {
        d(t1.SimpleCache.of(cache), t1.SimpleCacheSpan.of(span));
    }

    @Override
    default void onSpanRemoved(Cache cache, CacheSpan span) {
        c(t1.SimpleCache.of(cache), t1.CacheSpan.of(span));
    }

    @Override
    default void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        b(t1.SimpleCache.of(cache), t1.SimpleCacheSpan.of(oldSpan), t1.SimpleCacheSpan.of(newSpan));
    }
}
