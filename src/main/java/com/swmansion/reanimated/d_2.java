/*
 * Implements r9.a_2 by returning a map chosen by a. For 0 and 1 the held HashMap goes through
 * ReanimatedPackage.a or WorkletsPackage.a, 2 returns it unchanged, and any other value casts it
 * to LinkedHashMap.
 */
package com.swmansion.reanimated;

import com.swmansion.worklets.WorkletsPackage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class d_2 implements r9.a_2 {
    public final int a;
    public final HashMap b;

    public d_2(HashMap map, int i) {
        this.a = i;
        this.b = map;
    }

    @Override
    public final Map a() {
        switch (this.a) {
            case 0:
                return ReanimatedPackage.a(this.b);
            case 1:
                return WorkletsPackage.a(this.b);
            case 2:
                return this.b;
            default:
                // This cast throws ClassCastException unless the map passed in was a
                // LinkedHashMap.
                return (LinkedHashMap) this.b;
        }
    }
}
