// Stand-in for a Firebase measurement memoizing supplier chain: y.x.x is the flags object (an e5_2).
package com.google.android.gms.internal.measurement;

public class d5_2 {
    public static final d5_2 y = new d5_2(new d5_2(new e5_2()));

    public final d5_2 x;

    public d5_2(d5_2 x) {
        this.x = x;
    }
}
