// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.MapsKt (plus).
package uk;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {}

    /** Map.plus(Map): the later map's values win, keys keep their first position. */
    public static LinkedHashMap Q(Map first, Map second) {
        return (LinkedHashMap) MapsKt.plus(first, second);
    }
}
