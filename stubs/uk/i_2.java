// Stand-in for an obfuscated copy of Kotlin's ArraysKt.
package uk;

import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {}

    /** copyOfRange */
    public static byte[] a0(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
