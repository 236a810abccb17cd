// Stand-in for Cronet's CronetUrlRequest as its redirect step reads it (Cronet host): h = checkCallingThread, f = adapter lock, m = isDoneLocked, d = waiting on redirect, j = callback, g = onCallbackException.
package org.chromium.net.impl;

public class CronetUrlRequest {
    public final Object f = new Object();
    public boolean d;
    public final n0_2 j;
    public boolean done;
    public Throwable callbackException;
    private final Thread networkThread;

    public CronetUrlRequest(n0_2 callback, Thread networkThread) {
        this.j = callback;
        this.networkThread = networkThread;
    }

    /** checkCallingThread: callbacks never run on the network thread. */
    public void h() {
        if (Thread.currentThread() == networkThread) {
            throw new IllegalStateException("Callback invoked on the network thread");
        }
    }

    /** isDoneLocked */
    public boolean m() {
        return done;
    }

    /** onCallbackException: the request fails with the wrapped exception and is done. */
    public static void g(CronetUrlRequest request, Exception e) {
        synchronized (request.f) {
            request.callbackException = new r_2("Exception received from UrlRequest.Callback", e);
            request.done = true;
        }
    }
}
