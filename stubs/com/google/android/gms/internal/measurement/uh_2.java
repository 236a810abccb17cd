// Stand-in for an obfuscated copy of expo-updates' embedded update (R8 reused a measurement name): b() is its asset list.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class uh_2 {
    private final List<xj.a_2> assets;

    public uh_2(List<xj.a_2> assets) {
        this.assets = assets;
    }

    /** assetEntityList */
    public List<xj.a_2> b() {
        return assets;
    }
}
