// Stand-in for an obfuscated copy of Kotlin's MapsKt: P is mapOf(vararg pairs), S is plus(map, map), T plus(map, pair), X toMap, Y toMutableMap.
package vg;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    public static Map P(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map S(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    public static Map T(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }

    /** toMap: a read-only snapshot */
    public static Map X(Map map) {
        return MapsKt.toMap(map);
    }

    /** toMutableMap */
    public static Map Y(Map map) {
        return MapsKt.toMutableMap(map);
    }
}
