// Stand-in for an obfuscated copy of Cronet's JavaUrlRequest.OutputStreamDataSink (Cronet host): i = connection, l/k = its output stream and channel, m = the upload source (checked non-null before connecting), a = sink state; u runs a step on the executor.
package org.chromium.net.impl;

import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.io.IOException;
import java.nio.ByteBuffer;

public class d0 {
    public final AtomicInteger a = new AtomicInteger(0);
    public final URLConnection i;
    public WritableByteChannel k;
    public OutputStream l;
    public final Object m;
    public final Executor executor;
    /** The first step failure, if any. */
    public volatile Throwable failure;

    public d0(URLConnection connection, Object uploadSource, Executor executor) {
        this.i = connection;
        this.m = uploadSource;
        this.executor = executor;
        this.c = executor;
        this.d = null;
    }

    /** Runs the named step on the executor; a failure is recorded and ends the upload. */
    public void u(h0_2 step, String name) {
        executor.execute(() -> {
            try {
                step.a();
            } catch (Throwable t) {
                failure = t;
                android.util.Log.e("JavaUrlRequest", "Exception in upload step " + name, t);
            }
        });
    }
    /** Cronet's UploadDataProvider as the sink calls it: m is read. */
    public interface Provider {
        void m(d0 sink, ByteBuffer buffer) throws IOException;
    }
    public final Executor c;
    public final Provider d;
    public ByteBuffer e;
    public int h;

    public d0(g0 request, URLConnection connection, Executor executor, Provider provider, ByteBuffer buffer) {
        this.m = request;
        this.i = connection;
        this.c = executor;
        this.d = provider;
        this.executor = executor;
        this.e = buffer;
    }
}
