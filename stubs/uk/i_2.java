// Stand-in for an obfuscated copy of Kotlin's ArraysKt.
package uk;

import kotlin.collections.ArraysKt;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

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

    /** contains(array, element) */
    public static boolean R(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }

    /** copyInto(source, destination), whole source at index 0 */
    public static float[] Z(float[] source, float[] destination) {
        return ArraysKt.copyInto(source, destination, 0, 0, source.length);
    }

    /** joinToString(byteArray, separator, transform) with the other arguments at their defaults (mask 30) */
    public static String n0(byte[] array, CharSequence separator, Function1 transform, int defaults) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(transform == null ? String.valueOf(array[i]) : String.valueOf(transform.invoke(array[i])));
        }
        return out.toString();
    }

    /** joinToString(array, separator, prefix, postfix, transform) with defaults for the null ones (mask 62) */
    public static String p0(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return ArraysKt.joinToString(array, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
