// Stand-in for a Firebase measurement memoizing supplier chain: y.x.x is the flags object (a j6).
package com.google.android.gms.internal.measurement;

public class i6_2 {
    public static final i6_2 y = new i6_2(new i6_2(new j6()));

    public final i6_2 x;

    public i6_2(i6_2 x) {
        this.x = x;
    }
}
