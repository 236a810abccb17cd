// Stand-in for an obfuscated Cronet JavaUrlRequest step (Cronet host); kind 0 disconnects the request.
package org.chromium.net.impl;

import java.io.IOException;

public final class y_2 implements h0_2 {
    private final g0 request;
    private final int kind;

    public y_2(g0 request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void a() throws IOException {
        if (kind == 0) {
            request.disconnect();
        }
    }
}
