// Stand-in for a readable-named copy of Media3's SimpleCache (final in Media3), the same class as cache.DiskCache: a Cache that hands every call to a real SimpleCache.
package caching;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.CacheEvictor;

import java.io.File;

public class DiskCache extends cache.DiskCache implements Cache {
    public DiskCache(File directory, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        super(directory, evictor, databaseProvider);
    }
}
