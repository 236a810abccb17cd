// Stand-in for a readable-named copy of Media3's CacheWriter: the t1.k_2 writer, also stopped by raising cancelled.
package caching;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;

public class CacheWriter extends t1.k_2 {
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
