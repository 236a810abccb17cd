// Stand-in for Fresco's CacheKey under a recovered name: wraps the real one.
package cachekey;

import com.facebook.cache.common.CacheKey;

public final class ImageCacheKey {
    public final CacheKey key;

    public ImageCacheKey(CacheKey key) {
        this.key = key;
    }
}
