// Stand-in for an obfuscated copy of Cronet's JavaUrlRequest (Cronet host): a callback dispatcher, m body channel, n response info, v read count, f state, g runs a step on the request's executor.
package org.chromium.net.impl;

import java.io.Closeable;
import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import j8.Dispatcher;

public class g0 {
    public final Dispatcher a;
    public final AtomicInteger f = new AtomicInteger(0);
    public ReadableByteChannel m;
    public n0_2 n;
    public int v;
    public Closeable connection;
    private final Executor executor;

    public g0(Dispatcher dispatcher, Executor executor) {
        this.a = dispatcher;
        this.executor = executor;
    }

    /** executeOnExecutor: a failing step reports the failure to the listener. */
    public void g(h0_2 step, String name) {
        executor.execute(() -> {
            try {
                step.a();
            } catch (Throwable t) {
                a.listener.onFailed(n, new RuntimeException("System error in " + name, t));
            }
        });
    }

    /** fireDisconnect: closes the connection, if any. */
    public void disconnect() throws IOException {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
