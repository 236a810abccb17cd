// Stand-in for a Firebase measurement flags supplier: y supplies the flag group j4_2.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class h4_2 {
    public static final Supplier y = () -> j4_2.a;

    private h4_2() {
    }
}
