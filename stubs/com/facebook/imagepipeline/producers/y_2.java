// Stand-in for an obfuscated copy of Fresco's HttpUrlConnectionNetworkFetchState: b = producer context, g = fetch-complete time.
package com.facebook.imagepipeline.producers;

public class y_2 {
    public final d_2 b;
    public long g;

    public y_2(d_2 context) {
        this.b = context;
    }
}
