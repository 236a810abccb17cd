// Stand-in for an obfuscated copy of Kotlin's MapsKt.
package uk;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    /** plus: a new map, the second map's entries replacing the first's */
    public static Map Q(Map first, Map second) {
        return MapsKt.plus(first, second);
    }
}
