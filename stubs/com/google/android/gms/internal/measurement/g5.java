// Stand-in for a Firebase measurement memoizing supplier chain: y.x.x is the flags object (an h5_2).
package com.google.android.gms.internal.measurement;

public class g5 {
    public static final g5 y = new g5(new g5(new h5_2()));

    public final g5 x;

    public g5(g5 x) {
        this.x = x;
    }
}
