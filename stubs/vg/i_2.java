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

    /** ByteArray.joinToString$default(separator, transform, mask 30: no prefix, postfix or limit). */
    public static String o0(byte[] array, CharSequence separator, kotlin.jvm.functions.Function1 transform, int mask) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(transform != null ? String.valueOf(transform.invoke(array[i])) : String.valueOf(array[i]));
        }
        return out.toString();
    }
}
