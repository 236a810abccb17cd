// Stand-in for an obfuscated copy of Play services' measurement InitializationParams (Google Play services host).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class d8_2 {
    public final long y;
    public final boolean C;
    public final Bundle D;
    public final String E;

    public d8_2(long id, boolean collectionEnabled, Bundle dynamiteParams, String origin) {
        this.y = id;
        this.C = collectionEnabled;
        this.D = dynamiteParams;
        this.E = origin;
    }
}
