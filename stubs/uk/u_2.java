// Stand-in for an obfuscated copy of Kotlin's EmptyMap; x is the instance.
package uk;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class u_2 {
    private u_2() {}

    public static final Map x = MapsKt.emptyMap();
}
