// Stand-in for a Firebase measurement flags supplier: y supplies the flag group b6_2.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class z5_2 {
    public static final Supplier y = () -> b6_2.a;

    private z5_2() {
    }
}
