// Stand-in for an obfuscated copy of Cronet's JavaUrlRequest (Cronet host): a callback dispatcher, m body channel, n response info, v read count, f state, g runs a step on the request's executor, p connection, e url chain, i state transition, h closes the upload provider.
package org.chromium.net.impl;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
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
    /** mCurrentUrlConnection */
    public HttpURLConnection p;
    /** mUrlChain */
    public final List<String> e = new ArrayList<>();
    /** mCurrentUrl */
    public String l;
    /** mPendingRedirectUrl */
    public String o;
    /** mUploadDataProvider, closed once by h */
    public Closeable uploadDataProvider;
    private final AtomicInteger uploadProviderClosed = new AtomicInteger(0);

    public g0(Dispatcher dispatcher, Executor executor) {
        this.a = dispatcher;
        this.executor = executor;
        dispatcher.request = this;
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

    /** transitionStates: moves from expected to newState and runs afterTransition; a cancelled or failed request is left as it is. */
    public void i(int expected, int newState, Runnable afterTransition) {
        if (!f.compareAndSet(expected, newState)) {
            int state = f.get();
            if (state == 8 || state == 6) {
                return;
            }
            throw new IllegalStateException("Invalid state transition - expected " + expected + " but was " + state);
        }
        afterTransition.run();
    }

    /** fireCloseUploadDataProvider: closes the upload data provider once, on the request's executor. */
    public void h() {
        if (uploadDataProvider != null && uploadProviderClosed.compareAndSet(0, 1)) {
            executor.execute(() -> {
                try {
                    uploadDataProvider.close();
                } catch (IOException ignored) {
                    // Cronet logs a failed close and carries on.
                }
            });
        }
    }
}
