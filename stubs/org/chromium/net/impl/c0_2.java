// Stand-in for an obfuscated copy of Cronet's JavaCronetEngine SerializingExecutor: m = task queue, n = draining, k = the backing executor, l = the drain task.
package org.chromium.net.impl;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class c0_2 implements Executor {
    public final ArrayDeque<Runnable> m = new ArrayDeque<>();
    public boolean n;
    public final Executor k;
    public final Runnable l;

    public c0_2(Executor backing) {
        this.k = backing;
        this.l = new app.task.DispatchRunnable(18, this);
    }

    @Override
    public void execute(Runnable command) {
        synchronized (m) {
            m.addLast(command);
            if (n) {
                return;
            }
        }
        k.execute(l);
    }
}
