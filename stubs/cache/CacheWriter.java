// Stand-in for a readable-named copy of Media3's CacheWriter: the w1.k writer, also stopped by raising cancelled.
package cache;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;

public class CacheWriter extends w1.k {
    public volatile boolean cancelled;

    public CacheWriter(CacheDataSource dataSource, DataSpec dataSpec, byte[] buffer,
            androidx.media3.datasource.cache.CacheWriter.ProgressListener listener) {
        super(dataSource, dataSpec, buffer, listener);
    }

    @Override
    protected boolean stopRequested() {
        return cancelled || super.stopRequested();
    }
}
