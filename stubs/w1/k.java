// Stand-in for an obfuscated copy of Media3's CacheWriter, the same class as t1.k_2: wraps the real writer; raising j cancels it at the next progress step.
package w1;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;

public class k extends t1.k_2 {
    public k(CacheDataSource dataSource, DataSpec dataSpec, byte[] buffer, CacheWriter.ProgressListener listener) {
        super(dataSource, dataSpec, buffer, listener);
    }
}
