// Stand-in for an obfuscated span of Google's trace-propagation library: a Trace section closed by close(); a ties the span to a future.
package com.google.android.gms.internal.measurement;

import android.os.Trace;

import com.google.common.util.concurrent.ListenableFuture;

public final class pi_2 implements AutoCloseable {
    public final String name;
    private ListenableFuture<?> attached;
    private boolean closed;

    public pi_2(String name) {
        this.name = name;
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }

    /** The future whose work the span covers; the span ends when its scope closes. */
    public <V> ListenableFuture<V> a(ListenableFuture<V> future) {
        this.attached = future;
        return future;
    }

    public ListenableFuture<?> attached() {
        return attached;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            Trace.endSection();
        }
    }
}
