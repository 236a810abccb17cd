// Stand-in for an obfuscated copy of Kotlin's MapsKt (toMap over pairs).
package uk;

import java.util.Map;

public final class MapOps {
    private MapOps() {
    }

    /** toMap(Iterable<Pair>) */
    public static Map toMap(Iterable pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}
