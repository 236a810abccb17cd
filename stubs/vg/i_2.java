// Stand-in for an obfuscated copy of Kotlin's ArraysKt: w0 is toCollection, x0 is toList of a byte array, y0 is toList.
package vg;

import java.util.Collection;
import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {}

    public static Collection w0(Object[] array, Collection destination) {
        return ArraysKt.toCollection(array, destination);
    }

    public static java.util.List x0(byte[] array) {
        return ArraysKt.toList(array);
    }

    public static java.util.List y0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
