// Stand-in for an obfuscated Play services phenotype flag source (host): the source a flag is read from, none here.
package com.google.android.gms.internal.measurement;

public final class xf_2 {
    public final Object source;

    public xf_2(Object source) {
        this.source = source;
    }
}
