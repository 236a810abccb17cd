// Stand-in for Fresco's BufferedDiskCache: writes encoded images into the real disk cache, staging them meanwhile.
package app.imagecache;

import app.cachekey.CacheKey;
import app.image.EncodedImage;

import com.facebook.cache.common.WriterCallbacks;
import com.facebook.cache.disk.FileCache;

import java.io.IOException;
import java.io.InputStream;

public class CacheStore {
    public final FileCache fileCache;
    public final ClassRef stagingArea;

    public CacheStore(FileCache fileCache, ClassRef stagingArea) {
        this.fileCache = fileCache;
        this.stagingArea = stagingArea;
    }

    /** writeToDiskCache: a failed write is logged and dropped, as Fresco does. */
    public void write(CacheKey key, EncodedImage image) {
        try (InputStream stream = image.real.getInputStream()) {
            if (stream == null) {
                throw new IllegalStateException("Encoded image has no input stream");
            }
            fileCache.insert(key.real, WriterCallbacks.from(stream));
        } catch (IOException e) {
            android.util.Log.w("BufferedDiskCache", "Failed to write to disk-cache for key " + key.real.getUriString(), e);
        }
    }
}
