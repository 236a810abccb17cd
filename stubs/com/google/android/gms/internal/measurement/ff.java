// Stand-in for an obfuscated Play services boolean phenotype flag (host).
package com.google.android.gms.internal.measurement;

public final class ff extends kf_2 {
    public ff(String name, xf_2 source, boolean defaultValue) {
        super(name, source, defaultValue);
    }
}
