// Stand-in for Fresco's StagingArea: images kept in memory while they are written to disk; wraps the real one.
package app.imagecache;

import app.cachekey.CacheKey;
import app.image.EncodedImage;

import com.facebook.imagepipeline.cache.StagingArea;

public class ClassRef {
    public final StagingArea real;

    public ClassRef(StagingArea real) {
        this.real = real;
    }

    public boolean remove(CacheKey key, EncodedImage image) {
        return real.remove(key.real, image.real);
    }
}
