// Stand-in for Kotlin's ArraysKt under a recovered name (single).
package stdhelpers;

import kotlin.collections.ArraysKt;

public final class ArraysUtil {
    private ArraysUtil() {}

    public static <T> T onlyElement(T[] array) {
        return ArraysKt.single(array);
    }
}
