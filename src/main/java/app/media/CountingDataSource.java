/*
 * Wraps a v1.h_2 so that each open and read is reported to a shared CacheController. f marks the
 * source active, seeds a running byte count from the spec and delegates; read adds each positive
 * count and republishes the total under the spec's key; close delegates and then releases the
 * active count. Calls are expected in the order f, read as often as needed, then close.
 */
package app.media;

import android.net.Uri;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingDataSource implements v1.h_2 {
    public final v1.h_2 upstream;
    public final CacheController cacheState;
    /**
     * Set from spec.h on each f; while it is null, nothing is written to the controller's entries.
     */
    public String key;
    public long bytesRead;
    public boolean opened;
    public final v1.h_2 source;

    public CountingDataSource(v1.h_2 upstream, CacheController cacheState) {
        this.upstream = upstream;
        this.cacheState = cacheState;
        this.source = upstream;
    }

    @Override // v1.h_2
    public final Uri c() {
        return this.source.c();
    }

    @Override // v1.h_2
    public final void close() {
        CacheController cacheController = this.cacheState;
        AtomicInteger activeCount = cacheController.activeCount;
        try {
            this.upstream.close();
        } finally {
            // The decrement sits in finally and is gated on opened, so a failing upstream close
            // still releases the count and a second close does not decrement again.
            if (this.opened) {
                this.opened = false;
                activeCount.decrementAndGet();
            }
        }
    }

    @Override // v1.h_2
    public final void e(v1.g0 listener) {
        jl.i_2.f("p0", listener);
        this.source.e(listener);
    }

    @Override // v1.h_2
    public final long f(v1.m_2 spec) throws InterruptedIOException, UnsupportedEncodingException, p1.p0_2, v1.j_2, w1.c_2 {
        jl.i_2.f("spec", spec);
        this.key = spec.h;
        this.bytesRead = spec.f;
        // opened and the increment come before upstream.f, so if upstream.f throws, the count
        // stays raised until close runs.
        this.opened = true;
        CacheController cacheController = this.cacheState;
        cacheController.activeCount.incrementAndGet();
        w1.k cacheWriter = cacheController.pendingLoad;
        if (cacheWriter != null) {
            cacheWriter.j = true;
        }
        String key = this.key;
        if (key != null) {
            cacheController.entries.put(key, this.bytesRead);
        }
        return this.upstream.f(spec);
    }

    @Override // v1.h_2
    public final int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException,
            UnsupportedEncodingException, p1.p0_2, v1.j_2, w1.c_2 {
        jl.i_2.f("buffer", buffer);
        int read = this.upstream.read(buffer, offset, length);
        if (read > 0) {
            // Example: spec.f of 1000 followed by reads of 400 and 600 stores 1400 and then 2000
            // for the key; reads of 0 or -1 leave it unchanged.
            long total = this.bytesRead + read;
            this.bytesRead = total;
            String key = this.key;
            if (key != null) {
                this.cacheState.entries.put(key, total);
            }
        }
        return read;
    }
}
