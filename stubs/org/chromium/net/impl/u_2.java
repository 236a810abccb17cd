// Stand-in for an obfuscated Cronet helper that computes the argument of cronetInitOnInitThread (taken here as the Java side's log verbosity for the cronet tag; Cronet host).
package org.chromium.net.impl;

import android.util.Log;

public final class u_2 {
    private u_2() {}

    public static int a() {
        if (Log.isLoggable("cronet", Log.VERBOSE)) return Log.VERBOSE;
        if (Log.isLoggable("cronet", Log.DEBUG)) return Log.DEBUG;
        return Log.INFO;
    }
}
