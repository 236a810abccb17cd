// Stand-in for an obfuscated copy of Cronet's JavaUrlRequest (Cronet host): l = current URL, o = pending redirect URL, e = URL chain, f = state, i = transitionStates, g = run on the callback executor, d = request headers, n = response info, q = upload sink, r = engine, t = logger, s = start time, c = callback.
package org.chromium.net.impl;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class d0_2 {
    /** The engine as the request reads it: e = active request count. */
    public static final class Engine {
        public final AtomicInteger e = new AtomicInteger();
    }

    public static final int STATE_ERROR = 6;

    public final AtomicInteger f = new AtomicInteger();
    public String l;
    public String o;
    public final List<String> e = new ArrayList<>();
    public final Map<String, String> d = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public k0_2 n;
    public a0_2 q;
    public final Engine r;
    public final a t;
    public final long s;
    public final n0_2 c;
    public final Executor executor;
    public int w;
    public int v;
    public int x;
    public bm.f_2 exception;

    public d0_2(Engine engine, String url, n0_2 callback, Executor executor, a logger, long startMs) {
        this.r = engine;
        this.l = url;
        this.e.add(url);
        this.c = callback;
        this.executor = executor;
        this.t = logger;
        this.s = startMs;
    }

    /** transitionStates: runs afterTransition only when the state moved from expected to next. */
    public void i(int expected, int next, Runnable afterTransition) {
        if (!f.compareAndSet(expected, next)) {
            int state = f.get();
            if (!(state == 8 || state == STATE_ERROR)) {
                throw new IllegalStateException("Invalid state transition - expected " + expected + " but was " + state);
            }
            return;
        }
        afterTransition.run();
    }

    /** Runs a step on the callback executor. */
    public void g(Runnable step, String name) {
        try {
            executor.execute(step);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            f(new bm.f_2("Exception posting task to executor (" + name + ")", e));
        }
    }

    /** enterErrorState: the first failure wins. */
    public void f(bm.f_2 failure) {
        int state = f.get();
        if (state == 7 || state == 8 || state == STATE_ERROR) {
            return;
        }
        f.set(STATE_ERROR);
        exception = failure;
    }

    /** enterUserErrorState: an exception from the callback's named method fails the request. */
    public static void e(d0_2 request, String method, Exception error) {
        Log.e("cn_d0", "Exception in " + method + " method", error);
        request.f(new r_2("Exception received from UrlRequest.Callback", error));
    }
}
