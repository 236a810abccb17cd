// Stand-in for Firebase Analytics' AppMeasurementSdk (host): a thin front over the measurement SDK core.
package com.google.android.gms.measurement.api;

import com.google.android.gms.internal.measurement.x8;

public class AppMeasurementSdk {
    public final x8 a;

    public AppMeasurementSdk(x8 core) {
        this.a = core;
    }
}
