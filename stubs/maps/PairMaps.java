// Stand-in for a readable-named copy of Kotlin's MapsKt.mapOf(pair).
package maps;

import java.util.Map;

import kotlin.Pair;

public final class PairMaps {
    private PairMaps() {
    }

    public static Map of(Pair pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
