// Stand-in for a Firebase measurement flags supplier: y supplies the flag group c5_2.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class a5_2 {
    public static final Supplier y = () -> c5_2.a;

    private a5_2() {
    }
}
