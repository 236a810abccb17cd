// Stand-in for an obfuscated copy of Kotlin's kotlin.collections.EmptyMap: k is the empty map.
package vg;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class u_2 {
    private u_2() {}

    public static final Map k = MapsKt.emptyMap();
}
