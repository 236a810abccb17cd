// Stand-in for an obfuscated Play services measurement service proxy (host): a binder proxy over the measurement service interface.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class fd_2 extends g7_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public fd_2(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }
}
