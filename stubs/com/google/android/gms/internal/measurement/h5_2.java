// Stand-in for a Firebase measurement flags object reached through g5.
package com.google.android.gms.internal.measurement;

public class h5_2 extends g5 {
    public h5_2() {
        super(null);
    }
}
