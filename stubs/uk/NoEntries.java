// Stand-in for an obfuscated copy of Kotlin's EmptyMap (its INSTANCE is the real empty map).
package uk;

import java.util.Map;

public final class NoEntries {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private NoEntries() {
    }
}
