// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.MapsKt (mapOf, mapCapacity).
package uk;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {}

    /** mapCapacity */
    public static int I(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pair) */
    public static Map J(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
