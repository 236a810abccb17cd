// Stand-in for an obfuscated Play services measurement script number value (host): x is the number.
package com.google.android.gms.internal.measurement;

public class d3_2 implements x6 {
    public final Double x;

    public d3_2(Double x) {
        this.x = x;
    }
}
