// Stand-in for an obfuscated Play services string phenotype flag (host).
package com.google.android.gms.internal.measurement;

public final class jf extends kf_2 {
    public jf(String name, xf_2 source, String defaultValue) {
        super(name, source, defaultValue);
    }
}
