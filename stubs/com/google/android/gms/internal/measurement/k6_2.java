// Stand-in for a Firebase measurement flag holder: a is one boolean flag (its name and default are not in the tree; it answers false).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class k6_2 {
    public static final Supplier a = j4_2.a.F("", 0, false);

    private k6_2() {
    }
}
