// Stand-in for an obfuscated copy of Kotlin's ArraysKt.
package uk;

import kotlin.collections.ArraysKt;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class i_2 {
    private i_2() {}

    /** copyOfRange */
    public static byte[] a0(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** toCollection(array, destination) */
    public static Collection t0(Object[] array, Collection destination) {
        return ArraysKt.toCollection(array, destination);
    }

    /** setOf(vararg) */
    public static Set w0(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
