// Stand-in for an obfuscated hook of Google's trace-propagation library that sees a throwable escaping a traced call.
package com.google.android.gms.internal.measurement;

public final class hi_2 {
    private hi_2() {
    }

    /** Sees the throwable before the caller rethrows it; no trace records are kept here. */
    public static void a(Throwable error) {
    }
}
