/*
 * Wraps an upstream DataSource so the shared CacheManager can see how many streams are open and
 * how far each keyed stream has read. open raises the tracker's counter, sets the j flag on the
 * tracker's current source if there is one, and records the start position under the spec's key;
 * read moves that position forward; close lowers the counter again. The didIncrement flag pairs
 * the increment from open with one decrement.
 */
package app.media;

import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicInteger;

import m1.p0_2;
import s1.DataSource;
import s1.DataSpec;
import s1.TransferListener;

/** Data source that tracks active streams and their read positions for cache coordination. */
public final class TrackingDataSource implements DataSource {
    public String streamKey;
    public long bytesRead;
    /**
     * True from open until the first close, so a repeated close does not lower the tracker's
     * counter a second time.
     */
    public boolean didIncrement;
    public final DataSource upstream;
    public final CacheManager tracker;
    public final DataSource source;

    public TrackingDataSource(DataSource upstream, CacheManager tracker) {
        this.upstream = upstream;
        this.tracker = tracker;
        source = upstream;
    }

    @Override
    public final Uri getUri() {
        return source.getUri();
    }

    @Override
    public final void close() {
        AtomicInteger counter = tracker.counter;
        try {
            upstream.close();
        } finally {
            if (didIncrement) {
                didIncrement = false;
                counter.decrementAndGet();
            }
        }
    }

    @Override
    public final long open(DataSpec dataSpec)
            throws InterruptedIOException, UnsupportedEncodingException, p0_2, s1.j_2, t1.c_2 {
        this.streamKey = dataSpec.key;
        bytesRead = dataSpec.position;
        // The count is raised before upstream.open runs; if open throws, it is lowered only when
        // close is called.
        didIncrement = true;
        tracker.counter.incrementAndGet();
        t1.k_2 currentSource = tracker.currentSource;
        if (currentSource != null) {
            currentSource.j = true;
        }
        String streamKey = this.streamKey;
        if (streamKey != null) {
            // Entries hold absolute byte positions that start at the spec's position: a spec at
            // 1000 followed by a 500-byte read records 1500.
            tracker.entries.put(streamKey, bytesRead);
        }
        return this.upstream.open(dataSpec);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        source.addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException,
            UnsupportedEncodingException, p0_2, s1.j_2, t1.c_2 {
        int bytesReadNow = this.upstream.read(buffer, offset, length);
        // Results of zero or below, such as an end-of-input marker, leave the position unchanged.
        if (bytesReadNow > 0) {
            long total = bytesRead += (long) bytesReadNow;
            String streamKey = this.streamKey;
            if (streamKey != null) {
                tracker.entries.put(streamKey, total);
            }
        }
        return bytesReadNow;
    }
}
