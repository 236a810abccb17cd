// Stand-in for an obfuscated Play services measurement script helper (host): g converts a script number to an int as ECMAScript ToInteger does.
package com.google.android.gms.internal.measurement;

public final class fa_2 {
    private fa_2() {
    }

    /** Requires a scope to evaluate in. */
    public static void k(y8 scope) {
        if (scope == null) {
            throw new NullPointerException("scope");
        }
    }

    public static int g(Double value) {
        if (value == null || value.isNaN() || value.isInfinite() || value == 0.0) {
            return 0;
        }
        double d = value;
        return (int) ((d > 0 ? 1 : -1) * Math.floor(Math.abs(d)));
    }
}
