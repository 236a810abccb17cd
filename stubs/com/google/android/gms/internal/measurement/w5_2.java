// Stand-in for a Firebase measurement flags supplier: y supplies the flag group y5_2.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class w5_2 {
    public static final Supplier y = () -> y5_2.a;

    private w5_2() {
    }
}
