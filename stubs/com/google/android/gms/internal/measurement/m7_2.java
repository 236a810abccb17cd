// Stand-in for an obfuscated Play services phenotype flag factory (host): builds flags read from its source y.
package com.google.android.gms.internal.measurement;

public final class m7_2 {
    public final Object y;

    public m7_2(xf_2 y) {
        this.y = y;
    }

    /** A boolean flag with its default. */
    public ff a(String name, boolean defaultValue) {
        return new ff(name, (xf_2) y, defaultValue);
    }
}
