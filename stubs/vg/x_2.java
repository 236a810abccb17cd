// Stand-in for an obfuscated copy of Kotlin's MapsKt: P is mapOf(vararg pairs), X toMap, Y toMutableMap, S is plus of two maps.
package vg;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    public static Map P(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** toMap: a read-only snapshot */
    public static Map X(Map map) {
        return MapsKt.toMap(map);
    }

    /** toMutableMap */
    public static Map Y(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static Map S(Map map, Map other) {
        return kotlin.collections.MapsKt.plus(map, other);
    }
}
