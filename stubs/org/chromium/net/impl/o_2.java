// Stand-in for an obfuscated Cronet init-thread setup step that takes the application context (Cronet host: records what it was given; the native flags it feeds are absent).
package org.chromium.net.impl;

import android.content.Context;

public final class o_2 {
    public static volatile Context context;
    public static volatile i0_2 source;

    private o_2() {}

    public static void b(Context appContext, i0_2 from) {
        context = appContext;
        source = from;
    }
}
