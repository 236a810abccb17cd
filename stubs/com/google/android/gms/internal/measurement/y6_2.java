// Stand-in for an obfuscated Play services measurement script value (host): a call of a named command with its argument values.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class y6_2 implements x6 {
    public final String x;
    public final ArrayList y;

    public y6_2(String x, ArrayList y) {
        this.x = x;
        this.y = y;
    }
}
