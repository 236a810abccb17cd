/*
 * Reads from a delegate and copies each chunk read into cacheBody. At end of stream it closes
 * cacheBody. If the delegate throws IOException, or close finds bp.b_2.u(this, 100) false or
 * failing, it calls cacheRequest.g. The closed flag lets only the first of these outcomes happen.
 */
package diskcache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pp.b0_2;
import pp.j_2;
import pp.s;
import pp.z_2;

public final class SafeSource implements z_2 {

    public final j_2 delegate;

    public final ap.h_2 cacheRequest;

    public final s cacheBody;

    public boolean closed;

    public SafeSource(j_2 delegate, ap.h_2 cacheRequest, s cacheBody) {
        this.delegate = delegate;
        this.cacheRequest = cacheRequest;
        this.cacheBody = cacheBody;
    }

    @Override
    public final void close() throws IOException {
        boolean discarded;
        if (!this.closed) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            byte[] emptyBytes = bp.b_2.a;
            jl.i_2.f("timeUnit", timeUnit);
            try {
                // An IOException here counts the same as a false result.
                discarded = bp.b_2.u(this, 100);
            } catch (Exception e) {
                // The callee throws IOException without declaring it.
                if (!(e instanceof IOException)) {
                    throw e;
                }
                discarded = false;
            }
            if (!discarded) {
                this.closed = true;
                this.cacheRequest.g();
            }
        }
        // The delegate is closed on every call, even when this source was already closed.
        this.delegate.close();
    }

    @Override
    public final long read(pp.h_2 sink, long byteCount) {
        jl.i_2.f("sink", sink);
        long read;
        try {
            read = this.delegate.read(sink, byteCount);
        } catch (Exception e) {
            // The delegate throws IOException without declaring it.
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.cacheRequest.g();
            }
            throw e;
        }
        s cacheBody = this.cacheBody;
        if (read == -1) {
            if (!this.closed) {
                this.closed = true;
                cacheBody.close();
            }
            return -1L;
        }
        // Copies the bytes just read from the tail of sink. If sink.y is 500 after a 200-byte
        // read, the copy starts at offset 300 with length 200.
        sink.y(cacheBody.y, sink.y - read, read);
        cacheBody.H();
        return read;
    }

    @Override
    public final b0_2 timeout() {
        return this.delegate.timeout();
    }
}
