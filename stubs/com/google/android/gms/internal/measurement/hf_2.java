// Stand-in for an obfuscated Play services long phenotype flag (host).
package com.google.android.gms.internal.measurement;

public final class hf_2 extends kf_2 {
    public hf_2(String name, xf_2 source, long defaultValue) {
        super(name, source, defaultValue);
    }
}
