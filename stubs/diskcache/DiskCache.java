// Stand-in for Fresco's BufferedDiskCache under a recovered name: wraps the real one.
package diskcache;

import com.facebook.imagepipeline.cache.BufferedDiskCache;

public final class DiskCache {
    public final BufferedDiskCache cache;

    public DiskCache(BufferedDiskCache cache) {
        this.cache = cache;
    }
}
