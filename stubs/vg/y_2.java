// Stand-in for an obfuscated copy of Kotlin's MapsKt (JVM part): K is mapCapacity.
package vg;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {}

    public static int K(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
