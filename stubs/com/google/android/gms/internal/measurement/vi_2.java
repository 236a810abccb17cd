// Stand-in for an obfuscated per-thread trace state of Google's trace-propagation library (holds the current span).
package com.google.android.gms.internal.measurement;

public final class vi_2 {
    public wi_2 current;
}
