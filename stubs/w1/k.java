// Stand-in for an obfuscated copy of Media3's CacheWriter: wraps the real writer; raising j cancels it at the next progress step.
package w1;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;

import java.io.IOException;

public class k {
    public volatile boolean j;
    private final CacheWriter writer;

    public k(CacheDataSource dataSource, DataSpec dataSpec, byte[] buffer, CacheWriter.ProgressListener listener) {
        this.writer = new CacheWriter(dataSource, dataSpec, buffer, (requestLength, bytesCached, newBytesCached) -> {
            if (listener != null) {
                listener.onProgress(requestLength, bytesCached, newBytesCached);
            }
            if (stopRequested()) {
                cancel();
            }
        });
    }

    protected boolean stopRequested() {
        return j;
    }

    /** cache */
    public void a() throws IOException {
        if (stopRequested()) {
            cancel();
        }
        writer.cache();
    }

    public void cancel() {
        writer.cancel();
    }
}
