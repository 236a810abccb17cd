// Stand-in for a Firebase measurement flags object reached through d5_2.
package com.google.android.gms.internal.measurement;

public class e5_2 extends d5_2 {
    public e5_2() {
        super(null);
    }
}
