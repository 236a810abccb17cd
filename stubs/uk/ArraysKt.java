// Stand-in for a readable-named copy of Kotlin's ArraysKt (the same functions as uk.i_2): w0 = toSet, n0 = joinToString.
package uk;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ArraysKt {
    private ArraysKt() {}

    public static Set w0(Object[] elements) {
        return i_2.w0(elements);
    }

    public static String n0(byte[] array, CharSequence separator, Function1 transform, int defaults) {
        return i_2.n0(array, separator, transform, defaults);
    }
}
