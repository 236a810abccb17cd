// Stand-in for a Firebase measurement flag holder: b is one boolean flag (its name and default are not in the tree; it answers false).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class i5_2 {
    public static final Supplier b = j4_2.a.F("", 0, false);

    private i5_2() {
    }
}
