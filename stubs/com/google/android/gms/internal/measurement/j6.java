// Stand-in for a Firebase measurement flags object reached through i6_2.
package com.google.android.gms.internal.measurement;

public class j6 extends i6_2 {
    public j6() {
        super(null);
    }
}
