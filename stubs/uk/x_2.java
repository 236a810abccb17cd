// Stand-in for an obfuscated copy of Kotlin's MapsKt.
package uk;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    /** plus: a new map, the second map's entries replacing the first's */
    /** mapOf(vararg pairs) */
    public static Map N(Pair[] pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    public static Map Q(Map first, Map second) {
        return MapsKt.plus(first, second);
    }

    /** plus: a new map with the pair added, replacing an entry with the same key */
    public static Map R(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
