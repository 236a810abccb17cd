// Stand-in for an obfuscated tracer of Google's trace-propagation library: b opens a named span (an android.os.Trace section).
package com.google.android.gms.internal.measurement;

public final class s3_2 {
    public static pi_2 b(String name) {
        return new pi_2(name);
    }
}
