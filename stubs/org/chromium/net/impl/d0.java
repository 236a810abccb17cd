// Stand-in for an obfuscated copy of Cronet's JavaUrlRequest upload data sink (Cronet host): c the executor, d the upload data provider (m is read), e the buffer, h the count of reads started.
package org.chromium.net.impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class d0 {
    /** Cronet's UploadDataProvider as the sink calls it: m is read. */
    public interface Provider {
        void m(d0 sink, ByteBuffer buffer) throws IOException;
    }

    public final Executor c;
    public final Provider d;
    public ByteBuffer e;
    public int h;

    public d0(Executor executor, Provider provider, ByteBuffer buffer) {
        this.c = executor;
        this.d = provider;
        this.e = buffer;
    }
}
