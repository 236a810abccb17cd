// Stand-in for an obfuscated copy of Cronet's JavaUrlRequest.OutputStreamDataSink (Cronet host): c the upload executor, d the upload data provider (m is read), e the buffer, h the count of reads started, a the sink state, i the connection, k/l its output channel and stream, m the request; u runs a step on the upload executor.
package org.chromium.net.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class d0 {
    /** Cronet's UploadDataProvider as the sink calls it: m is read. */
    public interface Provider {
        void m(d0 sink, ByteBuffer buffer) throws IOException;
    }

    public final AtomicInteger a = new AtomicInteger(0);
    public final Executor c;
    public final Provider d;
    public ByteBuffer e;
    public int h;
    public final URLConnection i;
    public WritableByteChannel k;
    public OutputStream l;
    public final g0 m;

    public d0(g0 request, URLConnection connection, Executor executor, Provider provider, ByteBuffer buffer) {
        this.m = request;
        this.i = connection;
        this.c = executor;
        this.d = provider;
        this.e = buffer;
    }

    /** executeOnUploadExecutor: a failing step fails the request. */
    public void u(h0_2 step, String name) {
        c.execute(() -> {
            try {
                step.a();
            } catch (Throwable t) {
                m.a.listener.onFailed(m.n, new RuntimeException("Exception received from UploadDataProvider", t));
            }
        });
    }
}
