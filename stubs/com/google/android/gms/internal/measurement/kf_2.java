// Stand-in for an obfuscated Play services phenotype flag (host): a named flag with its source and default.
package com.google.android.gms.internal.measurement;

public abstract class kf_2 {
    public final String name;
    public final xf_2 source;
    public final Object defaultValue;

    protected kf_2(String name, xf_2 source, Object defaultValue) {
        this.name = name;
        this.source = source;
        this.defaultValue = defaultValue;
    }
}
