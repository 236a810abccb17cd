// Stand-in for an obfuscated copy of Kotlin's MapsKt (mapOf a single pair).
package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    public static Map mapOf(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
