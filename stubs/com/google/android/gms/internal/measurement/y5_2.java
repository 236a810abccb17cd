// Stand-in for a Firebase measurement flag group: a creates its flags (see j4_2).
package com.google.android.gms.internal.measurement;

public final class y5_2 {
    public static final j4_2 a = new j4_2();

    private y5_2() {
    }
}
