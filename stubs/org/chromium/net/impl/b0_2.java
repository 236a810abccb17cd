// Stand-in for an obfuscated Cronet JavaUrlRequest step (Cronet host); kind 0 tells the listener the request succeeded.
package org.chromium.net.impl;

import j8.Dispatcher;

public final class b0_2 implements h0_2 {
    private final Dispatcher dispatcher;
    private final n0_2 info;
    private final int kind;

    public b0_2(Dispatcher dispatcher, n0_2 info, int kind) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void a() {
        if (kind == 0) {
            dispatcher.listener.onSucceeded(info);
        }
    }
}
